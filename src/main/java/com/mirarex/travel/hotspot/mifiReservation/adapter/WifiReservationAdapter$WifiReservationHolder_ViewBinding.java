/*
 * Binds each view field of a reservation row holder to its child view in an inflated row layout,
 * and later clears those fields again. The constructor looks up every listed ID under the given
 * source view and keeps the holder, so that unbind can set the same fields back to null. unbind
 * may run only once for each binding, and a second call throws.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiReservationAdapter$WifiReservationHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private WifiReservationAdapter.WifiReservationHolder target;

  @UiThread
  public WifiReservationAdapter$WifiReservationHolder_ViewBinding(WifiReservationAdapter.WifiReservationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the ID is absent under the source
    // view or the view found is not of the requested class. The quoted string is used only in that
    // message.
    target.imgReservationNo = Utils.findRequiredViewAsType(source, R.id.img_reservation_no, "field 'imgReservationNo'", ImageView.class);
    target.imgReservationNo2 = Utils.findRequiredViewAsType(source, R.id.img_reservation_no2, "field 'imgReservationNo2'", ImageView.class);
    target.txtReservationNo_2 = Utils.findRequiredViewAsType(source, R.id.txt_reservation_no_2, "field 'txtReservationNo_2'", TextView.class);
    target.txtReservationNo = Utils.findRequiredViewAsType(source, R.id.txt_reservation_no, "field 'txtReservationNo'", TextView.class);
    target.txtCollectionDate2 = Utils.findRequiredViewAsType(source, R.id.txt_collection_date2, "field 'txtCollectionDate2'", TextView.class);
    target.txtCollectionDate = Utils.findRequiredViewAsType(source, R.id.txt_collection_date, "field 'txtCollectionDate'", TextView.class);
    target.txtWifiPlan1 = Utils.findRequiredViewAsType(source, R.id.wifi_plan_1, "field 'txtWifiPlan1'", TextView.class);
    target.txtWifiPlan2 = Utils.findRequiredViewAsType(source, R.id.wifi_plan_2, "field 'txtWifiPlan2'", TextView.class);
    target.txtBookingDate = Utils.findRequiredViewAsType(source, R.id.txt_booking_date, "field 'txtBookingDate'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    target.txtSeaDetails = Utils.findRequiredViewAsType(source, R.id.txt_sea_details, "field 'txtSeaDetails'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.printView, "field 'view'", LinearLayout.class);
    // These two fields are bound as plain View with no class check, so a view of any type at these
    // IDs is accepted.
    target.grayView1 = Utils.findRequiredView(source, R.id.gray_view1, "field 'grayView1'");
    target.grayView2 = Utils.findRequiredView(source, R.id.gray_view2, "field 'grayView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the holder is cleared, so any later call
    // sees null and throws instead of clearing again.
    WifiReservationAdapter.WifiReservationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's references to the row views are dropped here. The set of fields must match the
    // constructor's list, or a view stays referenced after unbinding.
    target.imgReservationNo = null;
    target.imgReservationNo2 = null;
    target.txtReservationNo_2 = null;
    target.txtReservationNo = null;
    target.txtCollectionDate2 = null;
    target.txtCollectionDate = null;
    target.txtWifiPlan1 = null;
    target.txtWifiPlan2 = null;
    target.txtBookingDate = null;
    target.thumbnail = null;
    target.imgShare = null;
    target.imgSave = null;
    target.txtCancel = null;
    target.txtSeaDetails = null;
    target.txtSave = null;
    target.txtShare = null;
    target.cardView = null;
    target.rlShare = null;
    target.rlSave = null;
    target.view = null;
    target.grayView1 = null;
    target.grayView2 = null;
  }
}

/*
 * Connects each view field of an OrderAdapter.OrderHolder to its child in the row layout by
 * resource id, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name, OrderAdapter$OrderHolder. The
 * constructor then fills every field from the row's root view, so it runs once the row is
 * inflated. unbind nulls the same fields and drops the stored holder, so it can be called only
 * once per binding.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private OrderAdapter.OrderHolder target;

  @UiThread
  public OrderAdapter$OrderHolder_ViewBinding(OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup finds the child with this id under source and casts it to the given class. If
    // the view is absent or of another type, it throws an IllegalStateException that quotes the
    // field text. Every id here must therefore exist in the row layout.
    target.mBtnVoucher = Utils.findRequiredViewAsType(source, R.id.btn_voucher, "field 'mBtnVoucher'", Button.class);
    target.mBtnReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'mBtnReview'", Button.class);
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mImgView'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'mLinearLayout'", LinearLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_ticket_type = Utils.findRequiredViewAsType(source, R.id.txt_ticket_type, "field 'txt_ticket_type'", TextView.class);
    target.txt_ticket_count = Utils.findRequiredViewAsType(source, R.id.txt_ticket_count, "field 'txt_ticket_count'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.lbl_order_id = Utils.findRequiredViewAsType(source, R.id.lbl_order_id, "field 'lbl_order_id'", TextView.class);
    target.txtSeaDetails = Utils.findRequiredViewAsType(source, R.id.txt_sea_details, "field 'txtSeaDetails'", TextView.class);
    // txt_exp_date is bound to the id exp_date, not to an id matching its name, so a rename in the
    // layout must follow that id.
    target.txt_exp_date = Utils.findRequiredViewAsType(source, R.id.exp_date, "field 'txt_exp_date'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_single_admission = Utils.findRequiredViewAsType(source, R.id.txt_single_admission, "field 'txt_single_admission'", TextView.class);
    target.ord_cell = Utils.findRequiredViewAsType(source, R.id.ord_cell, "field 'ord_cell'", LinearLayout.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.is_expired_text = Utils.findRequiredViewAsType(source, R.id.is_expired_text, "field 'is_expired_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderHolder target = this.target;
    // A second call fails here because the first call already cleared the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so any later unbind sees null and stops.
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views.
    target.mBtnVoucher = null;
    target.mBtnReview = null;
    target.mImgView = null;
    target.mLinearLayout = null;
    target.txt_title = null;
    target.txt_ticket_type = null;
    target.txt_ticket_count = null;
    target.txt_date = null;
    target.txt_price = null;
    target.lbl_order_id = null;
    target.txtSeaDetails = null;
    target.txt_exp_date = null;
    target.txt_status = null;
    target.txt_single_admission = null;
    target.ord_cell = null;
    target.card_view = null;
    target.is_expired_text = null;
  }
}

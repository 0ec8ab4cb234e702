/*
 * Connects WifiRentalOrderDetailsActivity's view fields to its layout. The constructor looks up
 * each view by its resource ID under a root view and assigns it to the matching field, and unbind
 * later sets all of those fields back to null. Both steps run on the UI thread.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiRentalOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have already been cleared.
   */
  private WifiRentalOrderDetailsActivity target;

  @UiThread
  public WifiRentalOrderDetailsActivity_ViewBinding(WifiRentalOrderDetailsActivity target) {
    // Searches the window's decor view, so every bound ID must be present in the activity's
    // current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiRentalOrderDetailsActivity_ViewBinding(WifiRentalOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type, and the quoted
    // field name appears in that error message.
    target.mCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mCartRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTxtTotal'", TextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_orderID, "field 'txtOrderId'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtDevice_Id = Utils.findRequiredViewAsType(source, R.id.txt_wifi_id, "field 'txtDevice_Id'", TextView.class);
    target.rlEmptyData = Utils.findRequiredViewAsType(source, R.id.rl_empty_data, "field 'rlEmptyData'", RelativeLayout.class);
    target.txt_currency_2 =  Utils.findRequiredViewAsType(source, R.id.currency_2, "field 'txt_currency_2'", TextView.class);
    target.txt_currency =  Utils.findRequiredViewAsType(source, R.id.currency, "field 'txt_currency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiRentalOrderDetailsActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.mCartRecyclerView = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mTxtTotal = null;
    target.txtOrderId = null;
    target.txtStatus = null;
    target.txtDevice_Id = null;
    target.rlEmptyData = null;
    target.txt_currency_2 = null;
    target.txt_currency = null;
  }
}

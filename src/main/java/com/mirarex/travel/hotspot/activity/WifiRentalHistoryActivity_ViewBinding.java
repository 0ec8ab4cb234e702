/*
 * Connects a WifiRentalHistoryActivity to its inflated layout by finding each required view by id,
 * checking its type and storing it in the matching activity field. No listeners are attached.
 * unbind nulls every field it set and allows only one call.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiRentalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by unbind so a repeated unbind can be detected.
   */
  private WifiRentalHistoryActivity target;

  @UiThread
  public WifiRentalHistoryActivity_ViewBinding(WifiRentalHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiRentalHistoryActivity_ViewBinding(WifiRentalHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all twelve views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mCartRecyclerView'", RecyclerView.class);
    target.rvWifiHistories = Utils.findRequiredViewAsType(source, R.id.rv_wifi_histories, "field 'rvWifiHistories'", RecyclerView.class);
    target.liHistory = Utils.findRequiredViewAsType(source, R.id.li_history, "field 'liHistory'", LinearLayout.class);
    target.rlEmptyData = Utils.findRequiredViewAsType(source, R.id.rl_empty_data, "field 'rlEmptyData'", RelativeLayout.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.orderID, "field 'txtOrderId'", TextView.class);
    target.txTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txTotal'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtDevice_Id = Utils.findRequiredViewAsType(source, R.id.txt_wifi_id, "field 'txtDevice_Id'", TextView.class);
    target.txt_currency_2 = Utils.findRequiredViewAsType(source, R.id.currency_2, "field 'txt_currency_2'", TextView.class);
    target.txt_currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'txt_currency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiRentalHistoryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mCartRecyclerView = null;
    target.rvWifiHistories = null;
    target.liHistory = null;
    target.rlEmptyData = null;
    target.txtOrderId = null;
    target.txTotal = null;
    target.txtStatus = null;
    target.txtDevice_Id = null;
    target.txt_currency_2 = null;
    target.txt_currency = null;
  }
}

/*
 * Connects a WifiActivity to its inflated layout by looking up each required view by id, casting
 * it to the field's type and storing it in the activity. Three of those views also get click
 * listeners that call activeWifi, showTerms and showPolicy on the activity. Binding happens
 * entirely in the constructor, and unbind reverses it by nulling every bound field and detaching
 * the three listeners. The object holds the activity and the clickable views between those two
 * calls.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WifiActivity target;

  /**
   * This and the next two fields keep the clickable views themselves, so unbind can still remove
   * their listeners after the activity's fields have been cleared.
   */
  private View view2131361942;

  private View view2131362909;

  private View view2131362871;

  @UiThread
  public WifiActivity_ViewBinding(WifiActivity target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView; otherwise the required lookups below fail because the ids are not in the
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiActivity_ViewBinding(final WifiActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // The view is looked up once and used three ways: cast-checked into the Button field, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_view_wifi_action, "field 'mBtnWifiAction' and method 'activeWifi'");
    target.mBtnWifiAction = Utils.castView(view, R.id.btn_view_wifi_action, "field 'mBtnWifiAction'", Button.class);
    view2131361942 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled, so a quick double tap calls activeWifi once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeWifi();
      }
    });
    target.mBatteryStatus = Utils.findRequiredViewAsType(source, R.id.txt_battery_status, "field 'mBatteryStatus'", TextView.class);
    target.mSignalStatus = Utils.findRequiredViewAsType(source, R.id.txt_signal_status, "field 'mSignalStatus'", TextView.class);
    target.mConnectionCount = Utils.findRequiredViewAsType(source, R.id.txt_connection_count, "field 'mConnectionCount'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'mCountry'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.liTerms = Utils.findRequiredViewAsType(source, R.id.li_terms, "field 'liTerms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_terms, "field 'txt_terms' and method 'showTerms'");
    target.txt_terms = Utils.castView(view, R.id.txt_terms, "field 'txt_terms'", TextView.class);
    view2131362909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_policy, "field 'txt_policy' and method 'showPolicy'");
    target.txt_policy = Utils.castView(view, R.id.txt_policy, "field 'txt_policy'", TextView.class);
    view2131362871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPolicy();
      }
    });
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.wifiDashboard = Utils.findRequiredViewAsType(source, R.id.wifi_dashboard, "field 'wifiDashboard'", CoordinatorLayout.class);
    target.liNoMifiConnections = Utils.findRequiredViewAsType(source, R.id.li_no_mifi_connections, "field 'liNoMifiConnections'", LinearLayout.class);
    target.liDataUsageLayout = Utils.findRequiredViewAsType(source, R.id.li_data_usage_layout, "field 'liDataUsageLayout'", LinearLayout.class);
    target.data_usage_progress_list = Utils.findRequiredViewAsType(source, R.id.data_usage_progress, "field 'data_usage_progress_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiActivity target = this.target;
    // The binding is single use: the first unbind nulls target, so any later call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBtnWifiAction = null;
    target.mBatteryStatus = null;
    target.mSignalStatus = null;
    target.mConnectionCount = null;
    target.mCountry = null;
    target.mToolbarTitle = null;
    target.progressLayout = null;
    target.liTerms = null;
    target.txt_terms = null;
    target.txt_policy = null;
    target.mAppBar = null;
    target.wifiDashboard = null;
    target.liNoMifiConnections = null;
    target.liDataUsageLayout = null;
    target.data_usage_progress_list = null;

    // Detaching listeners drops the anonymous listeners, which capture the activity, from views
    // that might outlive it.
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
    view2131362871.setOnClickListener(null);
    view2131362871 = null;
  }
}

/*
 * Binds seven views of the notification screen to the matching fields of a NotificationActivity.
 * Each view is looked up by id under a root view, and binding fails at once if one is missing or
 * of the wrong type. No click listeners are attached, so unbind only has to null the fields.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Roots the lookups at the window's decor view, so the content view must already be set when
    // this runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is absent or the view has
    // a different class.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mPlaceholder'", ShimmerFrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.rlEditNotification = Utils.findRequiredViewAsType(source, R.id.rl_edit_notification, "field 'rlEditNotification'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.recyclerView = null;
    target.mToolbarTitle = null;
    target.mPlaceholder = null;
    target.mContainer = null;
    target.rlEmptyView = null;
    target.rlEditNotification = null;
  }
}

/*
 * Finds the RecyclerView, Toolbar, title TextView and parent CoordinatorLayout of
 * SelectPurposeVisitActivity by id, assigns them to its fields, and clears them again on unbind.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SelectPurposeVisitActivity_ViewBinding implements Unbinder {
  private SelectPurposeVisitActivity target;

  @UiThread
  public SelectPurposeVisitActivity_ViewBinding(SelectPurposeVisitActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPurposeVisitActivity_ViewBinding(SelectPurposeVisitActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, naming
    // the field in the message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The parent layout is bound too, even though the other three views are enough to build the
    // screen.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPurposeVisitActivity target = this.target;
    // Guards against a second unbind; the first call clears target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding no longer refers to the
    // activity.
    this.target = null;

    target.mRecycler = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mParent = null;
  }
}

/*
 * Fills SelectSalutationActivity's four view fields (list, toolbar, toolbar title and root layout)
 * by id lookup and clears them again on unbind, with no click handlers attached. The one-argument
 * constructor searches the window's decor view, so the layout must be set first, and a missing or
 * mistyped view throws IllegalStateException.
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

public class SelectSalutationActivity_ViewBinding implements Unbinder {
  private SelectSalutationActivity target;

  @UiThread
  public SelectSalutationActivity_ViewBinding(SelectSalutationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSalutationActivity_ViewBinding(SelectSalutationActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSalutationActivity target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mParent = null;
  }
}

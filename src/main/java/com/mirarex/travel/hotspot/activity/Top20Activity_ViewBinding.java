/*
 * Assigns Top20Activity's four @BindView fields by id from a view tree and clears them in unbind.
 * This screen has no click listeners to attach or remove.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;

public class Top20Activity_ViewBinding implements Unbinder {
  private Top20Activity target;

  @UiThread
  public Top20Activity_ViewBinding(Top20Activity target) {
    // Lookup starts at the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Top20Activity_ViewBinding(Top20Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mPlaceholder'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top20Activity target = this.target;
    // Guards against a second unbind. The target reference is cleared before the fields, so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.recyclerView = null;
    target.mPlaceholder = null;
  }
}

/*
 * Looks up the toolbar and its title TextView of a CreditsActivity by ID and stores them in the
 * activity's fields. The search root is the window's decor view unless another root is given.
 * unbind nulls both fields once and throws if called again.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class CreditsActivity_ViewBinding implements Unbinder {
  private CreditsActivity target;

  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target, View source) {
    this.target = target;

    // Throws if either ID is missing or refers to a view of another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind fail the check above.
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
  }
}

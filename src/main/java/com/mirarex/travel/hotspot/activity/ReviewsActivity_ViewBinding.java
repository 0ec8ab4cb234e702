/*
 * Connects ReviewsActivity's toolbar, title and review list fields to views found by id, and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. unbind can run only once.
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

import com.mirarex.travel.hotspot.R;

public class ReviewsActivity_ViewBinding implements Unbinder {
  private ReviewsActivity target;

  @UiThread
  public ReviewsActivity_ViewBinding(ReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsActivity_ViewBinding(ReviewsActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.rv_review_list = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rv_review_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of silently
    // running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.rv_review_list = null;
  }
}

/*
 * Binds the five view fields of OrderDetailsActivity to their views by resource id and clears them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each lookup is required and type-checked, so a missing id or a wrong
 * view type throws with the field name in the message. unbind nulls every field and may run only
 * once.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the root of the whole window, so all views set by setContentView are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Assignment order does not matter; each field is looked up independently under source.
    target.mCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mCartRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.lbl_order_id = Utils.findRequiredViewAsType(source, R.id.lbl_order_id, "field 'lbl_order_id'", TextView.class);
    target.txt_order_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_order_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast, before the fields are nulled.
    this.target = null;

    target.mCartRecyclerView = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.lbl_order_id = null;
    target.txt_order_total = null;
  }
}

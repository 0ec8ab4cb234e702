/*
 * Binds the order screen's views to fields of a MyOrderActivity and sends taps on the paid and
 * free voucher buttons to its handler methods. The two-argument constructor looks up each view by
 * id under a root view. It keeps both button views so that unbind can detach their listeners
 * later. unbind nulls every bound field and may run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Roots the lookups at the window's decor view, so every id must be in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the named class, and
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.rvFreeVoucher = Utils.findRequiredViewAsType(source, R.id.rv_free_voucher, "field 'rvFreeVoucher'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.empty_parent = Utils.findRequiredViewAsType(source, R.id.empty_orders, "field 'empty_parent'", RelativeLayout.class);
    target.empty_free_orders = Utils.findRequiredViewAsType(source, R.id.empty_free_orders, "field 'empty_free_orders'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.button_paid, "field 'mButtonPaid' and method 'paidVoucherOnClick'");
    target.mButtonPaid = Utils.castView(view, R.id.button_paid, "field 'mButtonPaid'", Button.class);
    // Kept so unbind can remove this listener, since unbind only nulls the target's field.
    viewSource = view;
    // The debouncing listener ignores taps arriving in quick succession, so a fast double tap runs
    // paidVoucherOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paidVoucherOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_free, "field 'mButtonFree' and method 'freeVoucherOnClick'");
    target.mButtonFree = Utils.castView(view, R.id.button_free, "field 'mButtonFree'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freeVoucherOnClick();
      }
    });
    target.rlPaidVoucher = Utils.findRequiredViewAsType(source, R.id.rl_paid_voucher, "field 'rlPaidVoucher'", RelativeLayout.class);
    target.rlFreeVoucher = Utils.findRequiredViewAsType(source, R.id.rl_free_voucher, "field 'rlFreeVoucher'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvFreeVoucher = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.empty_parent = null;
    target.empty_free_orders = null;
    target.mContainer = null;
    target.mButtonPaid = null;
    target.mButtonFree = null;
    target.rlPaidVoucher = null;
    target.rlFreeVoucher = null;

    // Clearing the listeners stops the button views from holding anonymous classes that reference
    // the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}

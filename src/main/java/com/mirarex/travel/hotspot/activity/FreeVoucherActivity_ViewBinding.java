/*
 * Binds the voucher screen's thirteen views from the inflated layout onto fields of
 * FreeVoucherActivity, and clears them again. The constructor looks up each view by id under a
 * root view and stores it on the activity. The unbind method nulls the same fields and drops its
 * link to the activity, so one binding instance can be unbound only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;
import com.stfalcon.swipeablebutton.SwipeableButton;
import com.vipulasri.ticketview.TicketView;

public class FreeVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private FreeVoucherActivity target;

  @UiThread
  public FreeVoucherActivity_ViewBinding(FreeVoucherActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeVoucherActivity_ViewBinding(FreeVoucherActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source, or if the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTicketView = Utils.findRequiredViewAsType(source, R.id.ticketView, "field 'mTicketView'", TicketView.class);
    target.mTicketViewDisable = Utils.findRequiredViewAsType(source, R.id.ticket_view_disable, "field 'mTicketViewDisable'", TicketView.class);
    target.btn_redeemed = Utils.findRequiredViewAsType(source, R.id.btn_redeemed, "field 'btn_redeemed'", SwipeableButton.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", CoordinatorLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.txtSingleAdmission = Utils.findRequiredViewAsType(source, R.id.txt_single_admission, "field 'txtSingleAdmission'", TextView.class);
    target.txtFreeVoucher = Utils.findRequiredViewAsType(source, R.id.txt_free_voucher, "field 'txtFreeVoucher'", TextView.class);
    target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txt_bottom, "field 'txtBottom'", TextView.class);
    target.right_swipe_view = Utils.findRequiredViewAsType(source, R.id.right_swipe_view, "field 'right_swipe_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    // Nulling these leaves the activity holding no references to the bound views.
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mTicketView = null;
    target.mTicketViewDisable = null;
    target.btn_redeemed = null;
    target.main_content = null;
    target.imageView = null;
    target.txtTitle = null;
    target.orderNumber = null;
    target.txtSingleAdmission = null;
    target.txtFreeVoucher = null;
    target.txtBottom = null;
    target.right_swipe_view = null;
  }
}

/*
 * Fills VoucherActivity's view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view, so the content view must
 * already be set. The two-argument constructor assigns each field by id from the given view.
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

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // The window's decor view holds the whole inflated layout, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    // Throws, with the quoted field name in its message, when the id is absent or the view is not
    // of the given class.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_ticket_type = Utils.findRequiredViewAsType(source, R.id.txt_ticket_type, "field 'txt_ticket_type'", TextView.class);
    target.txt_book_no = Utils.findRequiredViewAsType(source, R.id.txt_book_no, "field 'txt_book_no'", TextView.class);
    target.txt_book_date = Utils.findRequiredViewAsType(source, R.id.txt_book_date, "field 'txt_book_date'", TextView.class);
    target.pkg_qty = Utils.findRequiredViewAsType(source, R.id.pkg_qty, "field 'pkg_qty'", TextView.class);
    target.txt_cus_name = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txt_cus_name'", TextView.class);
    target.voucher_list = Utils.findRequiredViewAsType(source, R.id.voucher_list, "field 'voucher_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // The target is nulled before the fields, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.txt_title = null;
    target.txt_ticket_type = null;
    target.txt_book_no = null;
    target.txt_book_date = null;
    target.pkg_qty = null;
    target.txt_cus_name = null;
    target.voucher_list = null;
  }
}

/*
 * Wires a VoucherListHolder to its item view. The constructor finds the voucher number text and
 * the image by id in the source view and stores them in the holder, and unbind clears both fields.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class VoucherAdapter$VoucherListHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.VoucherListHolder target;

  @UiThread
  public VoucherAdapter$VoucherListHolder_ViewBinding(VoucherAdapter.VoucherListHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the quoted field name.
    target.txt_vouvher_no = Utils.findRequiredViewAsType(source, R.id.txt_vouvher_no, "field 'txt_vouvher_no'", TextView.class);
    target.wb_pdfview = Utils.findRequiredViewAsType(source, R.id.wb_pdfview, "field 'wb_pdfview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.VoucherListHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_vouvher_no = null;
    target.wb_pdfview = null;
  }
}

/*
 * Wires the nine views of a cart row into a ShoppingCartHolder and releases them again. The
 * constructor looks up each id in the source view, casting eight of them to TextView and
 * opt_is_checked to CheckBox, and stores them in the holder's fields. unbind nulls every one of
 * those fields and the held target.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class ShoppingCartAdapter$ShoppingCartHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartHolder_ViewBinding(ShoppingCartAdapter.ShoppingCartHolder target, View source
      ) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, naming the field given in the description string.
    target.mTitleCartItem = Utils.findRequiredViewAsType(source, R.id.txt_title_cart_item, "field 'mTitleCartItem'", TextView.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.txt_pkg_name, "field 'mLine1'", TextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.txt_line2_cart_item, "field 'mLine2'", TextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.txt_date_cart_item, "field 'mDates'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount_cart_item, "field 'mAmount'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'mDelete'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'mEdit'", TextView.class);
    target.mIsCkecked = Utils.findRequiredViewAsType(source, R.id.opt_is_checked, "field 'mIsCkecked'", CheckBox.class);
    target.mNotAvailable = Utils.findRequiredViewAsType(source, R.id.not_available, "field 'mNotAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCartItem = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mDates = null;
    target.mAmount = null;
    target.mDelete = null;
    target.mEdit = null;
    target.mIsCkecked = null;
    target.mNotAvailable = null;
  }
}

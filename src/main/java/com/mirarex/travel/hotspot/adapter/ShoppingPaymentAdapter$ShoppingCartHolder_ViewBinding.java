/*
 * Wires each view field of a ShoppingPaymentAdapter.ShoppingCartHolder to its widget in the
 * inflated cart row, and clears those fields again on unbind. The constructor does every lookup at
 * once, so a row layout lacking any of the eight ids fails as soon as the holder is bound, and
 * unbind may succeed only once per binder.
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

public class ShoppingPaymentAdapter$ShoppingCartHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private ShoppingPaymentAdapter.ShoppingCartHolder target;

  @UiThread
  public ShoppingPaymentAdapter$ShoppingCartHolder_ViewBinding(
      ShoppingPaymentAdapter.ShoppingCartHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not of the given class, and the
    // quoted field name goes into that error message.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mImgView'", ImageView.class);
    target.mTitleCartItem = Utils.findRequiredViewAsType(source, R.id.txt_title_cart_item, "field 'mTitleCartItem'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_description_cart_item, "field 'mDescription'", TextView.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.txt_line1_cart_item, "field 'mLine1'", TextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.txt_line2_cart_item, "field 'mLine2'", TextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.txt_date_cart_item, "field 'mDates'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount_cart_item, "field 'mAmount'", TextView.class);
    target.txtSeaDetails = Utils.findRequiredViewAsType(source, R.id.txt_sea_details, "field 'txtSeaDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method clear the holder
    // even though the binder already dropped it.
    ShoppingPaymentAdapter.ShoppingCartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.mTitleCartItem = null;
    target.mDescription = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mDates = null;
    target.mAmount = null;
    target.txtSeaDetails = null;
  }
}

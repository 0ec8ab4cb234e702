/*
 * Assigns a BoQuantityAdapter row's five TextViews by id from the row view and nulls them again on
 * unbind. ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Fills the quantity row's five views by id, and clears them again on unbind.
 */
public class BoQuantityAdapter$QuantityHolder_ViewBinding implements Unbinder {
  private BoQuantityAdapter.QuantityHolder target;

  @UiThread
  public BoQuantityAdapter$QuantityHolder_ViewBinding(BoQuantityAdapter.QuantityHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is absent from the row layout or the
    // view there has another type.
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txt_option_description, "field 'mTxtDescription'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_option_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mTxtQuantity'", TextView.class);
    // The minus and plus controls are typed as TextView, so the layout may use any TextView
    // subclass for them, a Button included.
    target.mBtnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'mBtnMinus'", TextView.class);
    target.mBtnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'mBtnPlus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoQuantityAdapter.QuantityHolder target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDescription = null;
    target.mTxtPrice = null;
    target.mTxtQuantity = null;
    target.mBtnMinus = null;
    target.mBtnPlus = null;
  }
}

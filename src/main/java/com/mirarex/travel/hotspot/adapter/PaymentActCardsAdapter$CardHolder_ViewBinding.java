/*
 * Connects a CardHolder to the four views of a saved-card row: the last-four-digits text, the
 * default label, the favourite check box and the card icon. The constructor resolves each view by
 * id with a type check and stores it in the holder. unbind nulls all four fields and the target,
 * and throws if it is called again.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class PaymentActCardsAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings are already gone.
   */
  private PaymentActCardsAdapter.CardHolder target;

  @UiThread
  public PaymentActCardsAdapter$CardHolder_ViewBinding(PaymentActCardsAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.txt_last_four_digit = Utils.findRequiredViewAsType(source, R.id.txt_last_four_digit, "field 'txt_last_four_digit'", TextView.class);
    target.txt_default = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txt_default'", TextView.class);
    target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", CheckBox.class);
    target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'card_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActCardsAdapter.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_last_four_digit = null;
    target.txt_default = null;
    target.button_favorite = null;
    target.card_icon = null;
  }
}

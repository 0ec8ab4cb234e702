/*
 * Fills the four view fields of a CardsAdapter.CardHolder from its row view and empties them again
 * on unbind, holding the target only between those two calls.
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

public class CardsAdapter$CardHolder_ViewBinding implements Unbinder {
  private CardsAdapter.CardHolder target;

  @UiThread
  public CardsAdapter$CardHolder_ViewBinding(CardsAdapter.CardHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class; the quoted
    // field name appears in the error thrown when the view is missing or has another type.
    target.txt_last_four_digit = Utils.findRequiredViewAsType(source, R.id.txt_last_four_digit, "field 'txt_last_four_digit'", TextView.class);
    target.txt_default = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txt_default'", TextView.class);
    target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", CheckBox.class);
    target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'card_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsAdapter.CardHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_last_four_digit = null;
    target.txt_default = null;
    target.button_favorite = null;
    target.card_icon = null;
  }
}

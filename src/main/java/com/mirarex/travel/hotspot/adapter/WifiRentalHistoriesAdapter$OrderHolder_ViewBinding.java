/*
 * Binds the history row holder's date text, package text and arrow image by id from the row view
 * and clears all three on unbind. The stored target acts as the live flag, so unbind works once
 * and throws on any later call.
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

public class WifiRentalHistoriesAdapter$OrderHolder_ViewBinding implements Unbinder {
  private WifiRentalHistoriesAdapter.OrderHolder target;

  @UiThread
  public WifiRentalHistoriesAdapter$OrderHolder_ViewBinding(
      WifiRentalHistoriesAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has a different type.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txt_paid_note, "field 'txtPackage'", TextView.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiRentalHistoriesAdapter.OrderHolder target = this.target;
    // Reached when unbind is called after an earlier unbind has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtPackage = null;
    target.imgRightArrow = null;
  }
}

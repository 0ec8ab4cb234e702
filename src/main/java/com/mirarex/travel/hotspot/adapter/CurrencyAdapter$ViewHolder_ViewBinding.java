/*
 * Looks up the check box, code text and country name text of a CurrencyAdapter.ViewHolder in its
 * row view, and sets all three fields back to null on unbind.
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

public class CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyAdapter.ViewHolder target;

  @UiThread
  public CurrencyAdapter$ViewHolder_ViewBinding(CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or holds a view of
    // another type there.
    target.checkedBox = Utils.findRequiredViewAsType(source, R.id.opt_is_checked, "field 'checkedBox'", CheckBox.class);
    target.txtSelectionName = Utils.findRequiredViewAsType(source, R.id.txt_selection_name, "field 'txtSelectionName'", TextView.class);
    target.txtCountryName = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txtCountryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyAdapter.ViewHolder target = this.target;
    // Once cleared, target stays null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedBox = null;
    target.txtSelectionName = null;
    target.txtCountryName = null;
  }
}

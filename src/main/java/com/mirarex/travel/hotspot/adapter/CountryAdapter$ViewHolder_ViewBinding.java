/*
 * Looks up the check box and name text of a CountryAdapter.ViewHolder in its row view and clears
 * both fields on unbind.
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

public class CountryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.ViewHolder target;

  @UiThread
  public CountryAdapter$ViewHolder_ViewBinding(CountryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the quoted field, if the id is absent from source or the view
    // found there has another type.
    target.checkedBox = Utils.findRequiredViewAsType(source, R.id.opt_is_checked, "field 'checkedBox'", CheckBox.class);
    target.txtSelectionName = Utils.findRequiredViewAsType(source, R.id.txt_selection_name, "field 'txtSelectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedBox = null;
    target.txtSelectionName = null;
  }
}

/*
 * Fills a SalutationAdapter row holder's check box and name text from an inflated row view, and
 * clears both on unbind. The fields hold views only between the two calls.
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

public class SalutationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalutationAdapter.ViewHolder target;

  @UiThread
  public SalutationAdapter$ViewHolder_ViewBinding(SalutationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required view is looked up by id and cast to the field's type. The library call throws,
    // naming the field, if the view is missing or of another type.
    target.checkedBox = Utils.findRequiredViewAsType(source, R.id.opt_is_checked, "field 'checkedBox'", CheckBox.class);
    target.txtSelectionName = Utils.findRequiredViewAsType(source, R.id.txt_selection_name, "field 'txtSelectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the shared field be nulled before the views are released.
    SalutationAdapter.ViewHolder target = this.target;
    // A repeated unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedBox = null;
    target.txtSelectionName = null;
  }
}

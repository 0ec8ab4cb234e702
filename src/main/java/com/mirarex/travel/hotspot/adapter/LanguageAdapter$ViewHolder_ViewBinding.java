/*
 * Butter Knife binding for a language row holder. The constructor finds opt_is_checked as a
 * CheckBox and txt_selection_name as a TextView. The holder fields are package-private, which lets
 * this class in the same package assign them. Each lookup throws, naming the field, if the id is
 * missing or the view has another type. unbind drops the holder before nulling both fields, so a
 * second call throws.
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

/**
 * Butter Knife binding for the language row, filling checkedBox and txtSelectionName.
 */
public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkedBox = Utils.findRequiredViewAsType(source, R.id.opt_is_checked, "field 'checkedBox'", CheckBox.class);
    target.txtSelectionName = Utils.findRequiredViewAsType(source, R.id.txt_selection_name, "field 'txtSelectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedBox = null;
    target.txtSelectionName = null;
  }
}

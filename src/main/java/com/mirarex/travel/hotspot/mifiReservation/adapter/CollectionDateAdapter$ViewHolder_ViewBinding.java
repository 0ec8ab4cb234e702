/*
 * Fills the three views of a collection date row by id and clears them on unbind, which can run
 * only once.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Fills the collection date row's three views by id, and clears them again on unbind.
 */
public class CollectionDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionDateAdapter.ViewHolder target;

  @UiThread
  public CollectionDateAdapter$ViewHolder_ViewBinding(CollectionDateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtSelectionName = Utils.findRequiredViewAsType(source, R.id.txt_selection_name, "field 'txtSelectionName'", TextView.class);
    // txtFlightNo is bound to the txt_country_name view of the shared selection row layout.
    target.txtFlightNo = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txtFlightNo'", TextView.class);
    target.checkedBox = Utils.findRequiredViewAsType(source, R.id.opt_is_checked, "field 'checkedBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDateAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectionName = null;
    target.txtFlightNo = null;
    target.checkedBox = null;
  }
}

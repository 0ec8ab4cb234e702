/*
 * Fills the button field of a PopularAreasAdapter row holder from an inflated row view, and clears
 * it on unbind. Binding and unbinding must alternate.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class PopularAreasAdapter$PopularDataHolder_ViewBinding implements Unbinder {
  private PopularAreasAdapter.PopularDataHolder target;

  @UiThread
  public PopularAreasAdapter$PopularDataHolder_ViewBinding(PopularAreasAdapter.PopularDataHolder target,
      View source) {
    this.target = target;

    // Finds the view with id txt_name in source and casts it to Button. The library call throws,
    // naming the field, if the view is absent or not a Button.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field so it can be cleared first. A repeated unbind sees null and throws.
    PopularAreasAdapter.PopularDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
  }
}

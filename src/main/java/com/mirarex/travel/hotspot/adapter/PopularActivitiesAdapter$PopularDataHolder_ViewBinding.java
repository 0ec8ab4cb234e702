/*
 * Fills the button field of a PopularActivitiesAdapter row holder from an inflated row view, and
 * clears it again on unbind. The holder's button is therefore set only between these two calls.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class PopularActivitiesAdapter$PopularDataHolder_ViewBinding implements Unbinder {
  private PopularActivitiesAdapter.PopularDataHolder target;

  @UiThread
  public PopularActivitiesAdapter$PopularDataHolder_ViewBinding(
      PopularActivitiesAdapter.PopularDataHolder target, View source) {
    this.target = target;

    // Finds the view with id txt_name inside source and casts it to Button. The library call
    // throws, naming the field, if the view is missing or of another type.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the shared field be cleared first. A second unbind then finds it null
    // and throws instead of silently doing nothing.
    PopularActivitiesAdapter.PopularDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
  }
}

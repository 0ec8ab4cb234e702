/*
 * Connects the holder's single button field to the row view whose id is txt_name, and nulls it on
 * unbind. The target reference marks whether the binding is still live, so unbind throws if it is
 * called again.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiManagementAdapter$PopularDataHolder_ViewBinding implements Unbinder {
  private WifiManagementAdapter.PopularDataHolder target;

  @UiThread
  public WifiManagementAdapter$PopularDataHolder_ViewBinding(
      WifiManagementAdapter.PopularDataHolder target, View source) {
    this.target = target;

    // Fails if txt_name is missing from source or is not a Button.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiManagementAdapter.PopularDataHolder target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
  }
}

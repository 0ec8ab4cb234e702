/*
 * Binds the single Button of a MainCategoryAdapterMini.PopularDataHolder: the constructor finds it
 * by id in the row and stores it in mTxtName, and unbind clears that field. One binding belongs to
 * one holder and may be unbound once.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class MainCategoryAdapterMini$PopularDataHolder_ViewBinding implements Unbinder {
  private MainCategoryAdapterMini.PopularDataHolder target;

  @UiThread
  public MainCategoryAdapterMini$PopularDataHolder_ViewBinding(
      MainCategoryAdapterMini.PopularDataHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCategoryAdapterMini.PopularDataHolder target = this.target;
    // The target is checked before being nulled, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
  }
}

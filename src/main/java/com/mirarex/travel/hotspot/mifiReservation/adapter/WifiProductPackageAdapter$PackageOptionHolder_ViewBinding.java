/*
 * Wires the six views of a package option row into a WifiProductPackageAdapter.PackageOptionHolder
 * and releases them again. The constructor looks up each view by id in source. unbind nulls the
 * same fields and the held holder, so a second unbind throws.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiProductPackageAdapter$PackageOptionHolder_ViewBinding implements Unbinder {
  private WifiProductPackageAdapter.PackageOptionHolder target;

  @UiThread
  public WifiProductPackageAdapter$PackageOptionHolder_ViewBinding(
      WifiProductPackageAdapter.PackageOptionHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when source has no view with that id or the view is
    // not of the requested class.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtOlderPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'mTxtOlderPrice'", TextView.class);
    target.mTxtNewPrice = Utils.findRequiredViewAsType(source, R.id.txt_new_price, "field 'mTxtNewPrice'", TextView.class);
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mTxtDescription'", TextView.class);
    target.mLiInclusive = Utils.findRequiredViewAsType(source, R.id.li_inclusive_details, "field 'mLiInclusive'", LinearLayout.class);
    // The separator is kept as a plain View, so only its presence is checked, not its type.
    target.mViewPackageOption = Utils.findRequiredView(source, R.id.view_package_option, "field 'mViewPackageOption'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiProductPackageAdapter.PackageOptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtOlderPrice = null;
    target.mTxtNewPrice = null;
    target.mTxtDescription = null;
    target.mLiInclusive = null;
    target.mViewPackageOption = null;
  }
}

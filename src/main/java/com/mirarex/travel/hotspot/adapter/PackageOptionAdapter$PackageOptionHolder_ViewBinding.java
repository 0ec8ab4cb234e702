/*
 * Connects a PackageOptionHolder to six views of a package option row and releases them again. The
 * constructor resolves the title text, the old and new price texts, the description text, the
 * inclusive-details layout and the view_package_option view, and stores each in the holder. unbind
 * nulls the same six fields and the target, so the bindings can be cleared only once.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class PackageOptionAdapter$PackageOptionHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A second unbind throws
   * IllegalStateException.
   */
  private PackageOptionAdapter.PackageOptionHolder target;

  @UiThread
  public PackageOptionAdapter$PackageOptionHolder_ViewBinding(
      PackageOptionAdapter.PackageOptionHolder target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtOlderPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'mTxtOlderPrice'", TextView.class);
    target.mTxtNewPrice = Utils.findRequiredViewAsType(source, R.id.txt_new_price, "field 'mTxtNewPrice'", TextView.class);
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mTxtDescription'", TextView.class);
    target.mLiInclusive = Utils.findRequiredViewAsType(source, R.id.li_inclusive_details, "field 'mLiInclusive'", LinearLayout.class);
    // Looked up as a plain View without a type check, unlike the five fields above it.
    target.mViewPackageOption = Utils.findRequiredView(source, R.id.view_package_option, "field 'mViewPackageOption'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageOptionAdapter.PackageOptionHolder target = this.target;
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

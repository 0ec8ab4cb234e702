/*
 * Binds each view field of a PackageOptionHolder to the view with the matching id inside the row's
 * view, and clears those fields again on unbind. The constructor fills every field at once, and
 * unbind can run only once per binding, because a second call finds the target gone and throws.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class BookingOptionAdapter$PackageOptionHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null means the bindings were already
   * cleared.
   */
  private BookingOptionAdapter.PackageOptionHolder target;

  @UiThread
  public BookingOptionAdapter$PackageOptionHolder_ViewBinding(
      BookingOptionAdapter.PackageOptionHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type there, fails at once instead of leaving a null field; the quoted field name goes into
    // that error message.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.txt_read_more = Utils.findRequiredViewAsType(source, R.id.txt_read_more, "field 'txt_read_more'", TextView.class);
    target.txt_read_less = Utils.findRequiredViewAsType(source, R.id.txt_read_less, "field 'txt_read_less'", TextView.class);
    target.mTxtOlderPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'mTxtOlderPrice'", TextView.class);
    target.mTxtNewPrice = Utils.findRequiredViewAsType(source, R.id.txt_new_price, "field 'mTxtNewPrice'", TextView.class);
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mTxtDescription'", TextView.class);
    target.mLiInclusive = Utils.findRequiredViewAsType(source, R.id.li_inclusive_details, "field 'mLiInclusive'", LinearLayout.class);
    // Looked up as a plain View with no type check, since it is only shown or hidden.
    target.mViewPackageOption = Utils.findRequiredView(source, R.id.view_package_option, "field 'mViewPackageOption'");
    target.mChecked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mChecked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingOptionAdapter.PackageOptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    // Nulling each reference stops the holder from keeping its views alive after unbinding.
    target.mTxtTitle = null;
    target.txt_read_more = null;
    target.txt_read_less = null;
    target.mTxtOlderPrice = null;
    target.mTxtNewPrice = null;
    target.mTxtDescription = null;
    target.mLiInclusive = null;
    target.mViewPackageOption = null;
    target.mChecked = null;
  }
}

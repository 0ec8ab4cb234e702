/*
 * Binds the email field, reset button and parent layout of the password-reset screen into
 * ForgotPasswordFragment's fields, and forwards button clicks to resetPassword. Only the button
 * gets a listener, so it is the only view kept for unbind().
 */
package com.mirarex.travel.hotspot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Kept so unbind() can remove the click listener from the reset button.
   */
  private View view2131361926;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pw_reset, "field 'btn_pw_reset' and method 'resetPassword'");
    target.btn_pw_reset = Utils.castView(view, R.id.btn_pw_reset, "field 'btn_pw_reset'", Button.class);
    view2131361926 = view;
    // Repeated taps in quick succession are ignored, so a burst of taps sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    target.pwreset_parent = Utils.findRequiredViewAsType(source, R.id.pwreset_parent, "field 'pwreset_parent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_email = null;
    target.btn_pw_reset = null;
    target.pwreset_parent = null;

    // Removing the listener lets the button release this binding and the fragment it calls.
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
  }
}

/*
 * Connects a SignInFragment to its layout. Required views go into the fragment's fields, and the
 * sign-in button and the forgotPassword view forward debounced clicks to actionLogin and
 * resetPassword. The email and password fields get TextWatchers that call textChangeEmail and
 * textChangePassword on every change. Each listened-to view and each watcher is kept in private
 * fields so unbind can detach exactly those listeners; unbind may run only once, and a repeat call
 * throws.
 */
package com.mirarex.travel.hotspot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View view2131361935;

  private View view2131362865;

  /**
   * Kept beside its view so unbind can hand this same watcher instance to
   * removeTextChangedListener.
   */
  private TextWatcher view2131362865TextWatcher;

  private View view2131362818;

  private TextWatcher view2131362818TextWatcher;

  private View view2131362150;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'actionLogin'");
    target.mBtnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'", Button.class);
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'mTxtEmail' and method 'textChangeEmail'");
    target.mTxtEmail = Utils.castView(view, R.id.txt_email, "field 'mTxtEmail'", EditText.class);
    view2131362818 = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are empty, so
    // the fragment gets one call per change.
    view2131362818TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeEmail();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362818TextWatcher);
    view = Utils.findRequiredView(source, R.id.txt_password, "field 'mTxtPassword' and method 'textChangePassword'");
    target.mTxtPassword = Utils.castView(view, R.id.txt_password, "field 'mTxtPassword'", EditText.class);
    view2131362865 = view;
    view2131362865TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangePassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362865TextWatcher);
    // login_parent has no listener, so only the fragment field is set and unbind just clears it.
    target.login_parent = Utils.findRequiredViewAsType(source, R.id.login_parent, "field 'login_parent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'resetPassword'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // Failing here means a second unbind never reaches the listener removal below with views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSignIn = null;
    target.mTxtEmail = null;
    target.mTxtPassword = null;
    target.login_parent = null;

    // Click listeners are cleared by setting null, but a text watcher can only be removed by
    // passing the same instance that was added, so each watcher field is read before it is nulled.
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    ((TextView) view2131362818).removeTextChangedListener(view2131362818TextWatcher);
    view2131362818TextWatcher = null;
    view2131362818 = null;
    ((TextView) view2131362865).removeTextChangedListener(view2131362865TextWatcher);
    view2131362865TextWatcher = null;
    view2131362865 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}

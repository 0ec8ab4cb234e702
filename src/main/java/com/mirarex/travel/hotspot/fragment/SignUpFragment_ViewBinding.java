/*
 * Connects the sign-up layout to SignUpFragment. The constructor finds each required view by id,
 * casts it into the fragment's field, and attaches listeners that forward clicks and text changes
 * to the fragment's methods. It keeps the listened views and their text watchers, so that unbind
 * can remove exactly those listeners and clear the fragment's fields; unbind can succeed only
 * once.
 */
package com.mirarex.travel.hotspot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private SignUpFragment target;

  /**
   * Holds the sign-up button so unbind can clear its click listener after the fragment's field is
   * nulled.
   */
  private View view2131361936;

  private View view2131362818;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener removes only the
   * object that was added.
   */
  private TextWatcher view2131362818TextWatcher;

  private View view2131362865;

  private TextWatcher view2131362865TextWatcher;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks the view; the description string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'mBtnSignUp' and method 'actionSignUp'");
    target.mBtnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'mBtnSignUp'", Button.class);
    view2131361936 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so one tap
    // starts at most one sign-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'mTxtEmail' and method 'textChangeEmail'");
    target.mTxtEmail = Utils.castView(view, R.id.txt_email, "field 'mTxtEmail'", EditText.class);
    view2131362818 = view;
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
    // These two views take no listeners, so they are only found, cast and stored.
    target.signup_parent = Utils.findRequiredViewAsType(source, R.id.signup_parent, "field 'signup_parent'", FrameLayout.class);
    target.chTermsAccept = Utils.findRequiredViewAsType(source, R.id.ch_terms_accept, "field 'chTermsAccept'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind fails here instead of running removeTextChangedListener on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSignUp = null;
    target.mTxtEmail = null;
    target.mTxtPassword = null;
    target.signup_parent = null;
    target.chTermsAccept = null;

    // Listeners are taken off the held views, which stay valid even though the fragment's fields
    // were cleared above.
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    ((TextView) view2131362818).removeTextChangedListener(view2131362818TextWatcher);
    view2131362818TextWatcher = null;
    view2131362818 = null;
    ((TextView) view2131362865).removeTextChangedListener(view2131362865TextWatcher);
    view2131362865TextWatcher = null;
    view2131362865 = null;
  }
}

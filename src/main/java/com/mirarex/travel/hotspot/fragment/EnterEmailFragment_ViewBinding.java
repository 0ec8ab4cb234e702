/*
 * Binds the views of the email screen into EnterEmailFragment's fields. It also forwards button
 * clicks to actionSignUp and text edits to textChangeEmail. It keeps the views and the watcher it
 * attached so that unbind() can detach them and clear the fragment's fields.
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

public class EnterEmailFragment_ViewBinding implements Unbinder {
  private EnterEmailFragment target;

  /**
   * Kept so unbind() can remove the click listener from the sign-up button.
   */
  private View view2131361936;

  private View view2131362818;

  /**
   * The same watcher instance is kept because removeTextChangedListener only removes the exact
   * object that was added.
   */
  private TextWatcher view2131362818TextWatcher;

  @UiThread
  public EnterEmailFragment_ViewBinding(final EnterEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'mBtnSignUp' and method 'actionSignUp'");
    target.mBtnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'mBtnSignUp'", Button.class);
    view2131361936 = view;
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
    // starts only one sign-in.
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
        // Only onTextChanged forwards, so each edit to the field calls textChangeEmail once.
        target.textChangeEmail();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362818TextWatcher);
    target.EnterEmailParent = Utils.findRequiredViewAsType(source, R.id.enter_email_parent, "field 'EnterEmailParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterEmailFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSignUp = null;
    target.mTxtEmail = null;
    target.EnterEmailParent = null;

    // Detaching the listeners and nulling the views stops them from holding the fragment after
    // unbinding.
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    ((TextView) view2131362818).removeTextChangedListener(view2131362818TextWatcher);
    view2131362818TextWatcher = null;
    view2131362818 = null;
  }
}

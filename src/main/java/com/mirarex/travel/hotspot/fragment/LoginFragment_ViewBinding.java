/*
 * Connects a LoginFragment to the views under a given root view. The constructor looks up each
 * required view by id and stores the ones the fragment declares as fields into that fragment. It
 * also attaches click listeners that forward to the fragment's action methods. Every view that
 * gets a listener is kept in a private field, so unbind can later detach those listeners and drop
 * the references. The constructor is marked for the UI thread, and unbind may run only once; a
 * second call throws.
 */
package com.mirarex.travel.hotspot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and the clicks; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private LoginFragment target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener; for rl_google_login,
   * btn_sign_up, txt_sign_in, txt_terms and txt_policy these private fields are the only
   * references this binding holds.
   */
  private View view2131362135;

  private View view2131361917;

  private View view2131362531;

  private View view2131361936;

  private View view2131362903;

  private View view2131362909;

  private View view2131362871;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted field and
    // method names go into the error message.
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'actionFacebookLogin'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", RelativeLayout.class);
    view2131362135 = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's handling has
    // been cleared on the main thread, which damps double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionFacebookLogin();
      }
    });
    target.txtFb = Utils.findRequiredViewAsType(source, R.id.txt_fb, "field 'txtFb'", TextView.class);
    target.login_parent = Utils.findRequiredViewAsType(source, R.id.login_parent, "field 'login_parent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btn_login_wechat' and method 'actionWeChatLoginAction'");
    target.btn_login_wechat = Utils.castView(view, R.id.btn_login_wechat, "field 'btn_login_wechat'", RelativeLayout.class);
    view2131361917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionWeChatLoginAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_google_login, "method 'actionGoogleLogin'");
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionGoogleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'actionSignUp'");
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_in, "method 'actionSignIn'");
    view2131362903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_terms, "method 'showTerms'");
    view2131362909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_policy, "method 'showPolicy'");
    view2131362871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the remaining steps still null the
    // fragment's views, while any later unbind sees null and throws.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fb = null;
    target.txtFb = null;
    target.login_parent = null;
    target.btn_login_wechat = null;

    // Listeners are removed before the references are dropped, because the views can outlive this
    // binding and would otherwise keep calling into the fragment.
    view2131362135.setOnClickListener(null);
    view2131362135 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131362531.setOnClickListener(null);
    view2131362531 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    view2131362903.setOnClickListener(null);
    view2131362903 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
    view2131362871.setOnClickListener(null);
    view2131362871 = null;
  }
}

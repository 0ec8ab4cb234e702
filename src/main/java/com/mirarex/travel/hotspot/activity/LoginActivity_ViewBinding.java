/*
 * Finds the required toolbar by id, stores it in the activity's field when the binding is built,
 * and nulls that field on unbind. The one-argument constructor searches the activity's whole
 * window decor view. Unbind may run only once, because it clears target before it releases the
 * field.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Binds LoginActivity's toolbar. The sign-in forms are fragments and bind their own views.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Butterknife throws if no view has this id or if the view is not a Toolbar, and puts the
    // quoted field name in the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

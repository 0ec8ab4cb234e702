/*
 * Binds UrlBrowserActivity's toolbar, WebView and toolbar title to its fields by id. There are no
 * click listeners, so unbind only nulls the three fields, and it throws IllegalStateException if
 * called twice.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class UrlBrowserActivity_ViewBinding implements Unbinder {
  private UrlBrowserActivity target;

  @UiThread
  public UrlBrowserActivity_ViewBinding(UrlBrowserActivity target) {
    // The window's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlBrowserActivity_ViewBinding(UrlBrowserActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlBrowserActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.webView = null;
    target.mToolbarTitle = null;
  }
}

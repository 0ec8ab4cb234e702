/*
 * Connects PartnerActivity's four annotated view fields to the views under a root view. There are
 * no click handlers, so unbind only nulls the fields, and clearing the target first makes a second
 * unbind throw.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;

public class PartnerActivity_ViewBinding implements Unbinder
{
    private PartnerActivity target;

    /**
     * Uses the decor view as the root, so all views in the activity's layout can be found.
     */
    @UiThread
    public PartnerActivity_ViewBinding(PartnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerActivity_ViewBinding(PartnerActivity target, View source) {
        // Each lookup fails with an exception if the view is absent or has the wrong type, and the
        // message names the field.
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'container'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.webView = null;
        target.mToolbarTitle = null;
        target.container = null;
    }
}

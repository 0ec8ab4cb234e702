/*
 * Fills ShoppingCartActivity's view fields from a view tree and sends taps on deselect all and
 * checkout to the activity's methods. unbind later undoes both. The one-argument constructor
 * passes the window's decor view to the two-argument one, which does every lookup. The two handler
 * views are also kept here so that unbind can detach their listeners. unbind may run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Binds ShoppingCartActivity's fields and its two click handlers, deselect all and checkout.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. Null marks the bindings as already
     * cleared.
     */
    private ShoppingCartActivity target;

    /**
     * Kept only so unbind can remove the listener. The activity's DeslectAll field points at the
     * same view.
     */
    private View viewDeselectAll;
    private View viewCheckout;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Searches the decor view, so setContentView must run before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, with the quoted field in its message,
        // when the id is absent from source or the view has another type. A layout change
        // therefore fails here at bind time rather than later as a null.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // Found as a plain View first because both the field and the click listener need it;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_deselect_all, "field 'DeslectAll' and method 'deselectAll'");
        target.DeslectAll = Utils.castView(view, R.id.tv_deselect_all, "field 'DeslectAll'", TextView.class);
        viewDeselectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so this view keeps the activity
                // reachable until unbind removes the listener.
                target.deselectAll();
            }
        });
        target.mCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mCartRecyclerView'", RecyclerView.class);
        target.tv_total_amount_cart = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_cart, "field 'tv_total_amount_cart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'mBtnCheckout' and method 'actionCheckout'");
        target.mBtnCheckout = Utils.castView(view, R.id.btn_checkout, "field 'mBtnCheckout'", Button.class);
        viewCheckout = view;
        // Debounced so that rapid repeat taps on checkout call actionCheckout() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionCheckout();
            }
        });
        target.empty_parent = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'empty_parent'", RelativeLayout.class);
        target.cart_parent = Utils.findRequiredViewAsType(source, R.id.cart_parent, "field 'cart_parent'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second unbind call fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mToolbarTitle = null;
        target.DeslectAll = null;
        target.mCartRecyclerView = null;
        target.tv_total_amount_cart = null;
        target.mBtnCheckout = null;
        target.empty_parent = null;
        target.cart_parent = null;

        // Detaching the listeners drops the references to the activity that the views hold through
        // the captured target.
        viewDeselectAll.setOnClickListener(null);
        viewDeselectAll = null;
        viewCheckout.setOnClickListener(null);
        viewCheckout = null;
    }
}

/*
 * Binds the add-to-cart confirmation layout to AddToCartActivity's view fields and sends taps on
 * the checkout button, the continue button and the details text to Checkout, Continue and
 * showDetails. The details text has a click handler but no field in the activity, so only this
 * binder holds it. Clickable views are kept so unbind can clear the activity's fields and then
 * detach their listeners. unbind works once per binder.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class AddToCartActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private AddToCartActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners.
     */
    private View view2131361896;
    private View view2131361902;
    private View view2131362895;

    @UiThread
    public AddToCartActivity_ViewBinding(AddToCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddToCartActivity_ViewBinding(final AddToCartActivity target, View source) {
        this.target = target;

        // Each lookup is required and throws at bind time, naming the quoted field, when the id is
        // missing or the view has the wrong class.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mLblSimilarText = Utils.findRequiredViewAsType(source, R.id.lbl_similar_text, "field 'mLblSimilarText'", TextView.class);
        target.mliSimilar = Utils.findRequiredViewAsType(source, R.id.li_similar, "field 'mliSimilar'", CoordinatorLayout.class);
        target.txt_title_cart_item = Utils.findRequiredViewAsType(source, R.id.txt_title_cart_item, "field 'txt_title_cart_item'", TextView.class);
        target.txt_package = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'txt_package'", TextView.class);
        target.txt_option = Utils.findRequiredViewAsType(source, R.id.txt_option, "field 'txt_option'", TextView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
        target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'btn_checkout' and method 'Checkout'");
        target.btn_checkout = Utils.castView(view, R.id.btn_checkout, "field 'btn_checkout'", Button.class);
        view2131361896 = view;
        // DebouncingOnClickListener turns a quick burst of taps into one call, so Checkout does
        // not start the cart screen twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Checkout();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'Continue'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
        view2131361902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Continue();
            }
        });
        target.txt_cart_total = Utils.findRequiredViewAsType(source, R.id.txt_cart_total, "field 'txt_cart_total'", TextView.class);
        target.mRecyclerHotFavour = Utils.findRequiredViewAsType(source, R.id.picker_hot_favour, "field 'mRecyclerHotFavour'", RecyclerView.class);
        target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", LinearLayout.class);
        // Only the click method is bound for this id, so the view is stored here without a cast
        // and never given to the activity.
        view = Utils.findRequiredView(source, R.id.txt_sea_details, "method 'showDetails'");
        view2131362895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDetails();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind call throw instead of
        // clearing again.
        AddToCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mLblSimilarText = null;
        target.mliSimilar = null;
        target.txt_title_cart_item = null;
        target.txt_package = null;
        target.txt_option = null;
        target.txt_date = null;
        target.txt_amount = null;
        target.thumbnail = null;
        target.btn_checkout = null;
        target.btn_continue = null;
        target.txt_cart_total = null;
        target.mRecyclerHotFavour = null;
        target.mTemp = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view2131361896.setOnClickListener(null);
        view2131361896 = null;
        view2131361902.setOnClickListener(null);
        view2131361902 = null;
        view2131362895.setOnClickListener(null);
        view2131362895 = null;
    }
}

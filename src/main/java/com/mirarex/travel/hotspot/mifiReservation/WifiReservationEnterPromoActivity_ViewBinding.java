/*
 * Connects WifiReservationEnterPromoActivity's annotated fields and its apply handler to the views
 * in its layout, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view. Each lookup is required, so a missing or wrongly typed view fails at bind
 * time instead of leaving a null field.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiReservationEnterPromoActivity_ViewBinding implements Unbinder {
    private WifiReservationEnterPromoActivity target;

    private View view2131361889;

    @UiThread
    public WifiReservationEnterPromoActivity_ViewBinding(WifiReservationEnterPromoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiReservationEnterPromoActivity_ViewBinding(final WifiReservationEnterPromoActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContainer'", CoordinatorLayout.class);
        target.mTxtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_promo_code, "field 'mTxtPromoCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_code, "method 'applyPromoCode'");
        view2131361889 = view;
        // The debouncing listener forwards clicks on the apply button to applyPromoCode. The view
        // is kept in view2131361889 so unbind can detach the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyPromoCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiReservationEnterPromoActivity target = this.target;
        // A second unbind throws, because the first call clears target. The fields are then set to
        // null so this binding no longer holds the activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mContainer = null;
        target.mTxtPromoCode = null;

        view2131361889.setOnClickListener(null);
        view2131361889 = null;
    }
}

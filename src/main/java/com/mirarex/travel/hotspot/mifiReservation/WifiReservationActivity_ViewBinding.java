/*
 * Connects WifiReservationActivity's annotated view fields to views found by id and sends clicks
 * on the apply-code button to applyPromoCode through a listener that collapses rapid repeat taps.
 * The constructor fills every field at once; unbind clears them and removes the listener, and it
 * may run only once.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WifiReservationActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as cleared.
     */
    private WifiReservationActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View viewApplyCode;

    @UiThread
    public WifiReservationActivity_ViewBinding(WifiReservationActivity target) {
        // Looks views up from the decor view, which covers everything placed by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiReservationActivity_ViewBinding(final WifiReservationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is missing or its view has another type; the quoted
        // string names the field in that failure.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContainer'", CoordinatorLayout.class);
        target.termsConditions = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions, "field 'termsConditions'", TextView.class);
        target.etBookingReference = Utils.findRequiredViewAsType(source, R.id.et_booking_reference, "field 'etBookingReference'", EditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.chTermsAccept = Utils.findRequiredViewAsType(source, R.id.ch_terms_accept, "field 'chTermsAccept'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_code, "method 'applyPromoCode'");
        viewApplyCode = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.applyPromoCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiReservationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mContainer = null;
        target.termsConditions = null;
        target.etBookingReference = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.chTermsAccept = null;

        // The listener is removed before the reference is dropped, so the view no longer holds on
        // to the target.
        viewApplyCode.setOnClickListener(null);
        viewApplyCode = null;
    }
}

/*
 * Finds each view WifiReservationListActivity needs by id and stores it in the activity's fields,
 * then wires the enter-promo-code row to the activity's enterPromoCode. Every lookup is required,
 * so a layout without one of these ids fails when binding rather than later. unbind reverses the
 * work: it nulls the fields, removes the click listener and can run only once.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Binds WifiReservationListActivity's fields and the enter-promo-code row's click handler.
 */
public class WifiReservationListActivity_ViewBinding implements Unbinder {
    private WifiReservationListActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view the constructor attached it
     * to.
     */
    private View viewEnterPromoCode;

    @UiThread
    public WifiReservationListActivity_ViewBinding(WifiReservationListActivity target) {
        // The window's decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiReservationListActivity_ViewBinding(final WifiReservationListActivity target, View source) {
        this.target = target;

        View view;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContainer'", CoordinatorLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the row view is found once.
        view = Utils.findRequiredView(source, R.id.rl_enter_promo_code, "field 'rlEnterPromoCode' and method 'enterPromoCode'");
        target.rlEnterPromoCode = Utils.castView(view, R.id.rl_enter_promo_code, "field 'rlEnterPromoCode'", RelativeLayout.class);
        viewEnterPromoCode = view;
        // A debouncing listener drops a tap that arrives while an earlier one is still pending, so
        // a quick double tap calls enterPromoCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterPromoCode();
            }
        });
        target.rvReservation = Utils.findRequiredViewAsType(source, R.id.rv_reservation, "field 'rvReservation'", RecyclerView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiReservationListActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.rlEnterPromoCode = null;
        target.rvReservation = null;
        target.rlNoData = null;

        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the row view.
        viewEnterPromoCode.setOnClickListener(null);
        viewEnterPromoCode = null;
    }
}

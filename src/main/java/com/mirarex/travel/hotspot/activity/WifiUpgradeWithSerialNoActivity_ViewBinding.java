/*
 * Assigns WifiUpgradeWithSerialNoActivity's card row, toolbar and layout fields from a view tree.
 * It also routes taps on the add-payment and confirm views to addPaymentOptions and
 * confirmReservation. The one-argument constructor searches the window's decor view through the
 * two-argument one. The listener views are held here only so that unbind can detach them after
 * nulling the ten fields; unbind may run once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Binds WifiUpgradeWithSerialNoActivity's fields and its two click handlers, add a card and
 * confirm. The two handler views have no field.
 */
public class WifiUpgradeWithSerialNoActivity_ViewBinding implements Unbinder {
    private WifiUpgradeWithSerialNoActivity target;

    /**
     * References to the click-handler views, which the activity does not hold. Without them,
     * unbind could not remove the listeners.
     */
    private View viewAddPaymentOption;
    private View viewConfirm;

    @UiThread
    public WifiUpgradeWithSerialNoActivity_ViewBinding(WifiUpgradeWithSerialNoActivity target) {
        // Searches the decor view, so setContentView must run before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiUpgradeWithSerialNoActivity_ViewBinding(final WifiUpgradeWithSerialNoActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws IllegalStateException, quoting the field or method in its
        // message, if the id is not in source or the view has the wrong type. Binding stops at the
        // first failure.
        target.txtSerialNo = Utils.findRequiredViewAsType(source, R.id.txt_serial_no, "field 'txtSerialNo'", TextView.class);
        target.txt_last_four_digit = Utils.findRequiredViewAsType(source, R.id.txt_last_four_digit, "field 'txt_last_four_digit'", TextView.class);
        target.txt_default = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txt_default'", TextView.class);
        target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'card_icon'", ImageView.class);
        // Bound as a CheckBox, so the view with this id in the layout must be a CheckBox or a
        // subclass of it.
        target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", CheckBox.class);
        target.cardRow = Utils.findRequiredViewAsType(source, R.id.card_row, "field 'cardRow'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        // Kept as a plain View with no cast, so any view type in the layout is accepted.
        target.viewPaymentBottom = Utils.findRequiredView(source, R.id.view_payment_bottom, "field 'viewPaymentBottom'");
        // Looked up only for its listener. The description names the method, so an error for a
        // missing view points at addPaymentOptions.
        view = Utils.findRequiredView(source, R.id.add_payment_option, "method 'addPaymentOptions'");
        viewAddPaymentOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener holds target, which keeps the activity reachable from the
                // view until unbind.
                target.addPaymentOptions();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmReservation'");
        viewConfirm = view;
        // Debounced so that a double tap does not send two upgrade requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmReservation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiUpgradeWithSerialNoActivity target = this.target;
        // Fails on a repeat call, since target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSerialNo = null;
        target.txt_last_four_digit = null;
        target.txt_default = null;
        target.card_icon = null;
        target.button_favorite = null;
        target.cardRow = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mainContent = null;
        target.viewPaymentBottom = null;

        // Removing the listeners ends the views' hold on the activity through the captured target.
        viewAddPaymentOption.setOnClickListener(null);
        viewAddPaymentOption = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}

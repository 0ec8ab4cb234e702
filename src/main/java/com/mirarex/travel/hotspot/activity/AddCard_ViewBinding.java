/*
 * Looks up the add-card screen's views from a root view, stores them in the AddCard activity's
 * fields, and sends taps on the terms text, the condition text and the save button to showTerms,
 * showPolicy and saveCard. The three clickable views are also kept in this binder. That lets
 * unbind detach their listeners after it clears the activity's fields. unbind may run only once
 * per binder.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;
import com.suke.widget.SwitchButton;

public class AddCard_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks this binder as already cleared.
     */
    private AddCard target;

    /**
     * Clickable views are kept only so unbind can remove their click listeners; each is assigned
     * in the constructor next to the matching activity field.
     */
    private View view2131362909;
    private View view2131362784;
    private View view2131361932;

    @UiThread
    public AddCard_ViewBinding(AddCard target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCard_ViewBinding(final AddCard target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong class throws at bind time
        // with the quoted field description, instead of leaving a null field.
        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_terms, "field 'txt_terms' and method 'showTerms'");
        target.txt_terms = Utils.castView(view, R.id.txt_terms, "field 'txt_terms'", TextView.class);
        view2131362909 = view;
        // DebouncingOnClickListener turns a quick burst of taps into one call, so a double tap
        // does not run showTerms twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_condition, "field 'txt_condition' and method 'showPolicy'");
        target.txt_condition = Utils.castView(view, R.id.txt_condition, "field 'txt_condition'", TextView.class);
        view2131362784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPolicy();
            }
        });
        target.txt_card_num = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txt_card_num'", EditText.class);
        target.txt_month_year = Utils.findRequiredViewAsType(source, R.id.txt_month_year, "field 'txt_month_year'", EditText.class);
        target.txt_cvv = Utils.findRequiredViewAsType(source, R.id.txt_cvv, "field 'txt_cvv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save_card, "field 'btn_save_card' and method 'saveCard'");
        target.btn_save_card = Utils.castView(view, R.id.btn_save_card, "field 'btn_save_card'", Button.class);
        view2131361932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveCard();
            }
        });
        target.switch_primary = Utils.findRequiredViewAsType(source, R.id.switch_primary, "field 'switch_primary'", SwitchButton.class);
        target.cards_header = Utils.findRequiredViewAsType(source, R.id.cards_header, "field 'cards_header'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind call reach the
        // IllegalStateException.
        AddCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mToolbarTitle = null;
        target.txt_terms = null;
        target.txt_condition = null;
        target.txt_card_num = null;
        target.txt_month_year = null;
        target.txt_cvv = null;
        target.btn_save_card = null;
        target.switch_primary = null;
        target.cards_header = null;

        // Removing the listeners drops the anonymous listeners' reference to target, so views that
        // outlive the activity no longer hold it.
        view2131362909.setOnClickListener(null);
        view2131362909 = null;
        view2131362784.setOnClickListener(null);
        view2131362784 = null;
        view2131361932.setOnClickListener(null);
        view2131361932 = null;
    }
}

/*
 * Wires PaymentActivity's layout into its fields and click handlers. The constructor looks each
 * view up by resource id, casts it to the field's type and stores it on the activity. It also
 * attaches debounced click listeners that call the activity's handler methods. unbind reverses
 * this by nulling every field and detaching the listeners, and it may run only once per binding.
 * The four private view fields keep the clickable views reachable so unbind can detach their
 * listeners after the activity's own fields are cleared.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PaymentActivity target;

  /**
   * Clickable views kept for unbind, in field order: the initial text view, the country code
   * field, the add card view and the pay now button.
   */
  private View view2131296561;

  private View view2131296580;

  private View view2131296576;

  private View view2131296578;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butterknife's Utils throws if the id is absent from source or the
   * view is not of the requested class. The quoted text names the field or method in that error.
   */
  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_orders, "field 'mCartRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // initial is both a field and a click target. It is looked up once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.initial, "field 'initial' and method 'showInittials'");
    target.initial = Utils.castView(view, R.id.initial, "field 'initial'", TextView.class);
    view2131296561 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInittials();
      }
    });
    target.pay_Parent = Utils.findRequiredViewAsType(source, R.id.pay_Parent, "field 'pay_Parent'", CoordinatorLayout.class);
    target.chk_wechatpay = Utils.findRequiredViewAsType(source, R.id.chk_wechatpay, "field 'chk_wechatpay'", CheckBox.class);
    target.txt_payable_amount = Utils.findRequiredViewAsType(source, R.id.txt_payable_amount, "field 'txt_payable_amount'", TextView.class);
    target.chk_paypal = Utils.findRequiredViewAsType(source, R.id.chk_paypal, "field 'chk_paypal'", CheckBox.class);
    target.txt_firstname_1 = Utils.findRequiredViewAsType(source, R.id.txt_firstname_1, "field 'txt_firstname_1'", EditText.class);
    target.txt_last_name = Utils.findRequiredViewAsType(source, R.id.txt_last_name, "field 'txt_last_name'", EditText.class);
    target.txt_country_name = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_country_code1, "field 'txt_country_code1' and method 'editCountryCode'");
    target.txt_country_code1 = Utils.castView(view, R.id.txt_country_code1, "field 'txt_country_code1'", EditText.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCountryCode();
      }
    });
    target.txt_mobile_no1 = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no1, "field 'txt_mobile_no1'", EditText.class);
    target.txt_email_1 = Utils.findRequiredViewAsType(source, R.id.txt_email_1, "field 'txt_email_1'", EditText.class);
    target.tb_row_primary_card = Utils.findRequiredViewAsType(source, R.id.tb_row_primary_card, "field 'tb_row_primary_card'", TableRow.class);
    target.img_primary_card = Utils.findRequiredViewAsType(source, R.id.img_primary_card, "field 'img_primary_card'", ImageView.class);
    target.txt_primary_card_no = Utils.findRequiredViewAsType(source, R.id.txt_primary_card_no, "field 'txt_primary_card_no'", TextView.class);
    target.chk_primary_card = Utils.findRequiredViewAsType(source, R.id.chk_primary_card, "field 'chk_primary_card'", CheckBox.class);
    // Bound as a plain View, so no type check is made for this field.
    target.view_payment_bottom = Utils.findRequiredView(source, R.id.view_payment_bottom, "field 'view_payment_bottom'");
    target.recyclerPayments = Utils.findRequiredViewAsType(source, R.id.recycler_payments, "field 'recyclerPayments'", RecyclerView.class);
    target.chUpdateProfile = Utils.findRequiredViewAsType(source, R.id.ch_update_profile, "field 'chUpdateProfile'", CheckBox.class);
    // add_card and btn_paynow only trigger methods and have no field on the activity, so these
    // private references are the only way unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.add_card, "method 'addCardDetails'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paynow, "method 'payNow'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above rejects every later call.
    this.target = null;

    // Nulling the activity's view fields drops its references into the layout, so views are no
    // longer reachable through the activity after unbinding.
    target.mCartRecyclerView = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.initial = null;
    target.pay_Parent = null;
    target.chk_wechatpay = null;
    target.txt_payable_amount = null;
    target.chk_paypal = null;
    target.txt_firstname_1 = null;
    target.txt_last_name = null;
    target.txt_country_name = null;
    target.txt_country_code1 = null;
    target.txt_mobile_no1 = null;
    target.txt_email_1 = null;
    target.tb_row_primary_card = null;
    target.img_primary_card = null;
    target.txt_primary_card_no = null;
    target.chk_primary_card = null;
    target.view_payment_bottom = null;
    target.recyclerPayments = null;
    target.chUpdateProfile = null;

    // The anonymous listeners capture the activity, so removing them stops the views from calling
    // back into it.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}

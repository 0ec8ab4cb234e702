/*
 * Connects PaymentMethodActivity's layout to its annotated fields and click methods. The
 * constructor finds each view by id and stores it on the activity. It also attaches debounced
 * listeners that call removeCard, setPrimaryCard and add_newCard. unbind clears the activity's
 * view fields and detaches the three listeners, and it throws if the binding was already cleared.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * References to the remove card, set primary and add card views, kept so unbind can remove their
   * listeners. The add card view has no field on the activity.
   */
  private View view2131296538;

  private View view2131296537;

  private View view2131296544;

  /**
   * Uses the window decor view, so setContentView must already have run, as it does in onCreate
   * before ButterKnife.bind.
   */
  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.card_list = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'card_list'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    // btn_remove_card is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_remove_card, "field 'btn_remove_card' and method 'removeCard'");
    target.btn_remove_card = Utils.castView(view, R.id.btn_remove_card, "field 'btn_remove_card'", Button.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_primary, "field 'btnSetPrimary' and method 'setPrimaryCard'");
    target.btnSetPrimary = Utils.castView(view, R.id.btn_set_primary, "field 'btnSetPrimary'", Button.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrimaryCard();
      }
    });
    target.cardsParent = Utils.findRequiredViewAsType(source, R.id.cardsParent, "field 'cardsParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_card, "method 'add_newCard'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_newCard();
      }
    });
  }

  /**
   * A second call throws because target is already null. Nulling the fields and listeners leaves
   * the views with no path back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.card_list = null;
    target.pullToRefresh = null;
    target.btn_remove_card = null;
    target.btnSetPrimary = null;
    target.cardsParent = null;

    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}

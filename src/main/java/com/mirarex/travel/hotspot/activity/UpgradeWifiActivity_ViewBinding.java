/*
 * Connects UpgradeWifiActivity's annotated fields and click methods to the views in its layout.
 * The constructor looks up each required view under the source root, casts it to the field's type
 * and stores it on the target. It gives change_card, btn_confirm and btn_back debouncing listeners
 * that call changeCard, confirmClick and backClick. It keeps those three views so unbind can clear
 * their listeners along with the target's fields.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class UpgradeWifiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UpgradeWifiActivity target;

  /**
   * These three view fields hold change_card, btn_confirm and btn_back, in that order, only so
   * that unbind can remove their click listeners.
   */
  private View view2131361992;

  private View view2131361900;

  private View view2131361891;

  @UiThread
  public UpgradeWifiActivity_ViewBinding(UpgradeWifiActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeWifiActivity_ViewBinding(final UpgradeWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is of a different type.
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.txt_charges = Utils.findRequiredViewAsType(source, R.id.txt_charges, "field 'txt_charges'", TextView.class);
    target.txt_plan_name = Utils.findRequiredViewAsType(source, R.id.plan_name, "field 'txt_plan_name'", TextView.class);
    target.parent_upgrade = Utils.findRequiredViewAsType(source, R.id.parent_upgrade, "field 'parent_upgrade'", CoordinatorLayout.class);
    // change_card is both a field and a click target, so it is found once, cast separately and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.change_card, "field 'change_card' and method 'changeCard'");
    target.change_card = Utils.castView(view, R.id.change_card, "field 'change_card'", TextView.class);
    view2131361992 = view;
    // DebouncingOnClickListener ignores taps that arrive too close together, so a double tap does
    // not run the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131361900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    target.liConnectedDevice = Utils.findRequiredViewAsType(source, R.id.li_connected_device, "field 'liConnectedDevice'", LinearLayout.class);
    target.liNotConnectedDevice = Utils.findRequiredViewAsType(source, R.id.li_not_connected_device, "field 'liNotConnectedDevice'", LinearLayout.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.todayPrice = Utils.findRequiredViewAsType(source, R.id.today_price, "field 'todayPrice'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_back has a click method but no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backClick'");
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeWifiActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPrice = null;
    target.txt_charges = null;
    target.txt_plan_name = null;
    target.parent_upgrade = null;
    target.change_card = null;
    target.btnConfirm = null;
    target.liConnectedDevice = null;
    target.liNotConnectedDevice = null;
    target.originalPrice = null;
    target.todayPrice = null;
    target.title = null;

    // Removing the listeners drops their references to the activity.
    view2131361992.setOnClickListener(null);
    view2131361992 = null;
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
  }
}

/*
 * Fills a row holder's four view fields from a source view by resource id, checking each view's
 * type, and clears them again in unbind. The constructor must run before unbind, and unbind works
 * only once: the first call drops the target, so a second call throws.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class CancelWifiPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelWifiPlanAdapter.ViewHolder target;

  @UiThread
  public CancelWifiPlanAdapter$ViewHolder_ViewBinding(CancelWifiPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in source as the named type; the quoted text names
    // the field in the failure message.
    target.txtPlanName = Utils.findRequiredViewAsType(source, R.id.txt_plan_name, "field 'txtPlanName'", TextView.class);
    target.txtRetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_retail_price, "field 'txtRetailPrice'", TextView.class);
    target.txtSellingPrice = Utils.findRequiredViewAsType(source, R.id.txt_selling_price, "field 'txtSellingPrice'", TextView.class);
    target.checkedBox = Utils.findRequiredViewAsType(source, R.id.cb_day_plan, "field 'checkedBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelWifiPlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPlanName = null;
    target.txtRetailPrice = null;
    target.txtSellingPrice = null;
    target.checkedBox = null;
  }
}

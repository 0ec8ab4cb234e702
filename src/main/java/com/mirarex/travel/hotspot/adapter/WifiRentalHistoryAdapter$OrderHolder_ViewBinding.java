/*
 * Connects the row views of WifiRentalHistoryAdapter's OrderHolder: the constructor looks up each
 * view by id in the inflated row, checks its type and stores it in the holder's public fields, and
 * unbind clears those fields again. Unbind works only after construction and only once.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.mirarex.travel.hotspot.R;

public class WifiRentalHistoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private WifiRentalHistoryAdapter.OrderHolder target;

  @UiThread
  public WifiRentalHistoryAdapter$OrderHolder_ViewBinding(WifiRentalHistoryAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name goes into that error message.
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_package = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'txt_package'", TextView.class);
    target.txt_paid_note = Utils.findRequiredViewAsType(source, R.id.txt_paid_note, "field 'txt_paid_note'", TextView.class);
    target.txt_cost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txt_cost'", TextView.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiRentalHistoryAdapter.OrderHolder target = this.target;
    // A second call finds target already null and throws, so the holder's fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_date = null;
    target.txt_package = null;
    target.txt_paid_note = null;
    target.txt_cost = null;
    target.timelineView = null;
  }
}

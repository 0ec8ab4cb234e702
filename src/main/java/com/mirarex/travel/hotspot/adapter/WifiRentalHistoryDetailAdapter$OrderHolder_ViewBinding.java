/*
 * Connects the row views of WifiRentalHistoryDetailAdapter's OrderHolder: the constructor finds
 * each view by id in the inflated row, checks its type and writes it into the holder's public
 * fields, and unbind clears them again. Unbind works only after construction and only once.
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

public class WifiRentalHistoryDetailAdapter$OrderHolder_ViewBinding implements Unbinder {
  private WifiRentalHistoryDetailAdapter.OrderHolder target;

  @UiThread
  public WifiRentalHistoryDetailAdapter$OrderHolder_ViewBinding(WifiRentalHistoryDetailAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is absent from the row or the view is of another type, naming
    // the quoted field in the error.
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_package = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'txt_package'", TextView.class);
    target.txt_paid_note = Utils.findRequiredViewAsType(source, R.id.txt_paid_note, "field 'txt_paid_note'", TextView.class);
    target.txt_cost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txt_cost'", TextView.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiRentalHistoryDetailAdapter.OrderHolder target = this.target;
    // Once target is null a repeated call throws, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_date = null;
    target.txt_package = null;
    target.txt_paid_note = null;
    target.txt_cost = null;
    target.timelineView = null;
  }
}

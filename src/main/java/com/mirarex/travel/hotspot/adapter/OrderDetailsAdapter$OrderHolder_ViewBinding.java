/*
 * Copies each view of an order timeline row into the holder's fields and clears them in unbind,
 * which may run only once. ButterKnife.bind in the holder constructor finds this class by the
 * holder's class name. The holder reads tvAmount and timelineView right after that call, so these
 * lookups must run first.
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

public class OrderDetailsAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.OrderHolder target;

  @UiThread
  public OrderDetailsAdapter$OrderHolder_ViewBinding(OrderDetailsAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOptional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tvOptional'", TextView.class);
    // Each lookup throws IllegalStateException quoting the field text if the id is missing or the
    // view's type differs.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineView = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvOptional = null;
    target.tvAmount = null;
  }
}

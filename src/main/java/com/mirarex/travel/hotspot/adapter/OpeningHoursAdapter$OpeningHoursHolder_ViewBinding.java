/*
 * Copies an opening-hours row's day-plan text and divider view into the holder's fields and clears
 * them in unbind, which may run only once. ButterKnife.bind in the holder constructor finds this
 * class by the holder's class name.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class OpeningHoursAdapter$OpeningHoursHolder_ViewBinding implements Unbinder {
  private OpeningHoursAdapter.OpeningHoursHolder target;

  @UiThread
  public OpeningHoursAdapter$OpeningHoursHolder_ViewBinding(
      OpeningHoursAdapter.OpeningHoursHolder target, View source) {
    this.target = target;

    target.mDayPlan = Utils.findRequiredViewAsType(source, R.id.txt_day_plan, "field 'mDayPlan'", TextView.class);
    // findRequiredView keeps the plain View type, so any view with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningHoursAdapter.OpeningHoursHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayPlan = null;
    target.view = null;
  }
}

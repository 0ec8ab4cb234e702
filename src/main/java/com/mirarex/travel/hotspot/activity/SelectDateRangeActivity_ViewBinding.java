/*
 * Connects a SelectDateRangeActivity to its layout by looking up the toolbar, title and calendar
 * views by id and storing them in the activity's fields; unbind nulls those fields again. No
 * listeners are attached here, so unbind has nothing to detach.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.mirarex.travel.hotspot.R;

public class SelectDateRangeActivity_ViewBinding implements Unbinder {
  private SelectDateRangeActivity target;

  @UiThread
  public SelectDateRangeActivity_ViewBinding(SelectDateRangeActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateRangeActivity_ViewBinding(SelectDateRangeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateRangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.calendarView = null;
  }
}

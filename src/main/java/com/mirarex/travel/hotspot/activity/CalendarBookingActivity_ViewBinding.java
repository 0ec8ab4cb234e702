/*
 * Connects the activity's six view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one searches any
 * given view, and each lookup is required, throwing when the view is absent or of another type.
 * unbind nulls every field and can run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.mirarex.travel.hotspot.R;

public class CalendarBookingActivity_ViewBinding implements Unbinder {
  private CalendarBookingActivity target;

  @UiThread
  public CalendarBookingActivity_ViewBinding(CalendarBookingActivity target) {
    // The decor view spans the whole window, so the views set by setContentView are found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarBookingActivity_ViewBinding(CalendarBookingActivity target, View source) {
    this.target = target;

    // Assigning straight to these fields is why they are not private in the activity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    target.img_calender = Utils.findRequiredViewAsType(source, R.id.img_calender, "field 'img_calender'", ImageView.class);
    target.txt_date_changes = Utils.findRequiredViewAsType(source, R.id.txt_date_changes, "field 'txt_date_changes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBookingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.calendarView = null;
    target.mainContent = null;
    target.img_calender = null;
    target.txt_date_changes = null;
  }
}

/*
 * Connects SelectBookingDateActivity's annotated fields and click handlers to its layout. The
 * constructor finds each view by id under the given root, casts it, and assigns it to the activity
 * field. For the date row, the date text and the checkbox it also installs a listener that calls
 * clickDateRow, clickDate or clickDateCheckbox. Those three views are kept so that unbind can
 * remove their listeners; unbind then clears every field and can run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.mirarex.travel.hotspot.R;

public class SelectBookingDateActivity_ViewBinding implements Unbinder {
  private SelectBookingDateActivity target;

  private View view7f0a0100;

  private View view7f0a0452;

  private View view7f0a00fe;

  /**
   * Uses the activity window's decor view as the search root, so setContentView must already have
   * run; onCreate calls it before ButterKnife.bind.
   */
  @UiThread
  public SelectBookingDateActivity_ViewBinding(SelectBookingDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBookingDateActivity_ViewBinding(final SelectBookingDateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and for clickable views also the method, and appears
    // in the error raised when a required view is missing or has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.date_parent = Utils.findRequiredViewAsType(source, R.id.date_parent, "field 'date_parent'", CoordinatorLayout.class);
    target.calenderView = Utils.findRequiredViewAsType(source, R.id.calender_view, "field 'calenderView'", RelativeLayout.class);
    target.RvPackageOption = Utils.findRequiredViewAsType(source, R.id.rv_package_option, "field 'RvPackageOption'", RecyclerView.class);
    // Each clickable view is looked up once as a plain View, cast for the field, and kept in a
    // member so that unbind clears the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.date_row, "field 'RlDateRow' and method 'clickDateRow'");
    target.RlDateRow = Utils.castView(view, R.id.date_row, "field 'RlDateRow'", LinearLayout.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateRow();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_selected_date, "field 'txtSelectedDate' and method 'clickDate'");
    target.txtSelectedDate = Utils.castView(view, R.id.txt_selected_date, "field 'txtSelectedDate'", TextView.class);
    view7f0a0452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_checked, "field 'cbDateClicked' and method 'clickDateCheckbox'");
    target.cbDateClicked = Utils.castView(view, R.id.date_checked, "field 'cbDateClicked'", CheckBox.class);
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateCheckbox();
      }
    });
    target.rlNoDataFound = Utils.findRequiredViewAsType(source, R.id.no_booking_options, "field 'rlNoDataFound'", RelativeLayout.class);
    target.img_calender = Utils.findRequiredViewAsType(source, R.id.img_calender, "field 'img_calender'", ImageView.class);
    target.txt_date_changes = Utils.findRequiredViewAsType(source, R.id.txt_date_changes, "field 'txt_date_changes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBookingDateActivity target = this.target;
    // A second call throws IllegalStateException because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.calendarView = null;
    target.mTitle = null;
    target.date_parent = null;
    target.calenderView = null;
    target.RvPackageOption = null;
    target.RlDateRow = null;
    target.txtSelectedDate = null;
    target.cbDateClicked = null;
    target.rlNoDataFound = null;
    target.img_calender = null;
    target.txt_date_changes = null;

    // Removing the listeners from the stored views drops their references to the activity held
    // through target.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
  }
}

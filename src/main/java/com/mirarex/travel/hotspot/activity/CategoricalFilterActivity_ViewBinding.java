/*
 * Binds the views of a CategoricalFilterActivity to its fields and routes clicks on five views to
 * its action methods, then undoes both in unbind. Construction looks up each view by resource ID
 * under a root view, which is the window's decor view by default, and casts it to the field's
 * type. Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. unbind may run only once: it nulls the activity's fields and clears the listeners, and a
 * second call throws IllegalStateException.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mirarex.travel.hotspot.R;
import com.suke.widget.SwitchButton;

public class CategoricalFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CategoricalFilterActivity target;

  /**
   * Holds the date-filter button so that unbind can remove its click listener; the four view
   * fields below do the same for the today, tomorrow, view-result and calendar-text views.
   */
  private View view2131361910;

  private View view2131361911;

  private View view2131361912;

  private View view2131361941;

  private View view2131362924;

  @UiThread
  public CategoricalFilterActivity_ViewBinding(CategoricalFilterActivity target) {
    // The window's decor view becomes the search root, so every ID is looked up in the whole
    // window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoricalFilterActivity_ViewBinding(final CategoricalFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is not found or the view has a different type; the
    // quoted string names the field in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTextRangeEnd = Utils.findRequiredViewAsType(source, R.id.txt_range_end, "field 'mTextRangeEnd'", TextView.class);
    target.mTextRangeStart = Utils.findRequiredViewAsType(source, R.id.txt_range_start, "field 'mTextRangeStart'", TextView.class);
    // The view is first fetched untyped because it is needed twice: once cast into the field and
    // once to receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_filter_date, "field 'mBtnFilterByDate' and method 'actionFilterByDate'");
    target.mBtnFilterByDate = Utils.castView(view, R.id.btn_filter_date, "field 'mBtnFilterByDate'", Button.class);
    view2131361910 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls actionFilterByDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionFilterByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_today, "field 'mBtnFilterByToday' and method 'actionFilterByToday'");
    target.mBtnFilterByToday = Utils.castView(view, R.id.btn_filter_today, "field 'mBtnFilterByToday'", Button.class);
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionFilterByToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_tomorrow, "field 'mBtnFilterByTomorrow' and method 'actionFilterByTomorrow'");
    target.mBtnFilterByTomorrow = Utils.castView(view, R.id.btn_filter_tomorrow, "field 'mBtnFilterByTomorrow'", Button.class);
    view2131361912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionFilterByTomorrow();
      }
    });
    target.mLaoyutAllDate = Utils.findRequiredViewAsType(source, R.id.layout_select_all_dates, "field 'mLaoyutAllDate'", LinearLayout.class);
    target.mCrystalSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekbar3, "field 'mCrystalSeekBar'", CrystalRangeSeekbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.switchInstant = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchInstant'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_view_result, "field 'btnViewResult' and method 'actionFilter'");
    target.btnViewResult = Utils.castView(view, R.id.btn_view_result, "field 'btnViewResult'", Button.class);
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionFilter();
      }
    });
    // Only the click is bound for this view; no activity field receives it, so unbind clears its
    // listener but has no field of the activity to null.
    view = Utils.findRequiredView(source, R.id.txt_view_calender, "method 'actionViewCalender'");
    view2131362924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionViewCalender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoricalFilterActivity target = this.target;
    // Guards against a second unbind, or one that runs after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks this binding as used up for the check
    // above.
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mTextRangeEnd = null;
    target.mTextRangeStart = null;
    target.mBtnFilterByDate = null;
    target.mBtnFilterByToday = null;
    target.mBtnFilterByTomorrow = null;
    target.mLaoyutAllDate = null;
    target.mCrystalSeekBar = null;
    target.calendarView = null;
    target.switchInstant = null;
    target.btnViewResult = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so these
    // views no longer reach it through them.
    view2131361910.setOnClickListener(null);
    view2131361910 = null;
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362924.setOnClickListener(null);
    view2131362924 = null;
  }
}

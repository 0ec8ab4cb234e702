/*
 * Binds the seven view fields of a MifiConnAdapter.ConnectionHolder to views found by id in a
 * source view, and clears them again. Each lookup uses Utils.findRequiredViewAsType, which fails
 * if the view is missing or has the wrong type. unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class MifiConnAdapter$ConnectionHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which is how repeated unbind calls
   * are detected.
   */
  private MifiConnAdapter.ConnectionHolder target;

  @UiThread
  public MifiConnAdapter$ConnectionHolder_ViewBinding(MifiConnAdapter.ConnectionHolder target,
      View source) {
    this.target = target;

    target.circle_progress_bar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circle_progress_bar'", ProgressBar.class);
    // The field circle_progress_max is bound to the id progress_max, not to an id of the same
    // name.
    target.circle_progress_max = Utils.findRequiredViewAsType(source, R.id.progress_max, "field 'circle_progress_max'", ProgressBar.class);
    target.txt_total_data = Utils.findRequiredViewAsType(source, R.id.txt_total_data, "field 'txt_total_data'", TextView.class);
    target.txt_data_used = Utils.findRequiredViewAsType(source, R.id.txt_data_used, "field 'txt_data_used'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_package_time = Utils.findRequiredViewAsType(source, R.id.txt_package_time, "field 'txt_package_time'", TextView.class);
    target.liParentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'liParentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MifiConnAdapter.ConnectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind throws instead of clearing them
    // again.
    this.target = null;

    target.circle_progress_bar = null;
    target.circle_progress_max = null;
    target.txt_total_data = null;
    target.txt_data_used = null;
    target.txt_status = null;
    target.txt_package_time = null;
    target.liParentView = null;
  }
}

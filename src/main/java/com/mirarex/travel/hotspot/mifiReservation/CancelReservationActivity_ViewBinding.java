/*
 * Connects CancelReservationActivity's annotated view fields and click methods to the views of its
 * layout, and undoes the wiring in unbind. The constructor looks up each view by id, stores it in
 * the activity's field, and routes the two buttons to confirmCancelReservation and
 * notCancelReservation. It keeps its own references to the button views so unbind can detach their
 * listeners later.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class CancelReservationActivity_ViewBinding implements Unbinder {
  private CancelReservationActivity target;

  private View btnConfirmToCancelView;
  private View btnNotCancelView;

  @UiThread
  public CancelReservationActivity_ViewBinding(CancelReservationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReservationActivity_ViewBinding(final CancelReservationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted string names the field
    // in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContainer'", CoordinatorLayout.class);
    target.rvWifiPlan = Utils.findRequiredViewAsType(source, R.id.rv_wifi_plan, "field 'rvWifiPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_to_cancel, "method 'confirmCancelReservation'");
    btnConfirmToCancelView = view;
    // The debouncing listener ignores a second click arriving before the first has been handled,
    // so a double tap on confirm does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmCancelReservation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_cancel, "method 'notCancelReservation'");
    btnNotCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notCancelReservation();
      }
    });
  }

  /**
   * Can run only once: after the first call target is null and a second call throws. Clearing the
   * fields and listeners removes the references between the activity and its views in both
   * directions.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancelReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContainer = null;
    target.rvWifiPlan = null;

    // Listeners are removed through the saved references before those references are cleared.
    btnConfirmToCancelView.setOnClickListener(null);
    btnConfirmToCancelView = null;
    btnNotCancelView.setOnClickListener(null);
    btnNotCancelView = null;
  }
}

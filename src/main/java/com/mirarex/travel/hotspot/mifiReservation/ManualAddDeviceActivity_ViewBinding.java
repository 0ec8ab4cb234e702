/*
 * Connects ManualAddDeviceActivity's toolbar and title fields to its layout and routes the confirm
 * button to confirm() through a debouncing click listener. It keeps the button view so unbind can
 * detach its listener and clear the activity's fields.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class ManualAddDeviceActivity_ViewBinding implements Unbinder {
  private ManualAddDeviceActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btnConfirmView;

  @UiThread
  public ManualAddDeviceActivity_ViewBinding(ManualAddDeviceActivity target) {
    // Searches the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualAddDeviceActivity_ViewBinding(final ManualAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // Click-only binding: the button is not stored on the activity. The quoted string names the
    // handler in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  /**
   * Can be called only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManualAddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;

    // The listener is removed before the reference is cleared, so the button no longer points back
    // to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

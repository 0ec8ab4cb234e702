/*
 * Binds ScanToConnectActivity's toolbar, title, flash button and coordinator layout from its view
 * tree and wires the flashLight and connectManually views to their click methods through
 * debouncing listeners. The constructor fills the target's fields, and unbind reverses it by
 * clearing the fields and detaching both listeners. unbind may be called only once.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * The type Scan to connect activity view binding.
 */
public class ScanToConnectActivity_ViewBinding  implements Unbinder{
    private ScanToConnectActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners later.
     */
    private View view2131362024;
    private View view2131362144;

    @UiThread
    public ScanToConnectActivity_ViewBinding(ScanToConnectActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanToConnectActivity_ViewBinding(final ScanToConnectActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // One lookup serves both the btnFlashLight field and the flashLightOn click, and the
        // quoted text names both in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.flashLight, "field 'btnFlashLight' and method 'flashLightOn'");
        target.btnFlashLight = Utils.castView(view, R.id.flashLight, "field 'btnFlashLight'", Button.class);
        view2131362144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flashLightOn();
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.scanQr, "field 'coordinatorLayout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.connectManually, "method 'connectManually'");
        view2131362024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connectManually();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanToConnectActivity target = this.target;
        // A second call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mToolbarTitle = null;
        target.btnFlashLight = null;
        target.coordinatorLayout = null;

        view2131362144.setOnClickListener(null);
        view2131362144 = null;
        view2131362024.setOnClickListener(null);
        view2131362024 = null;
    }
}

/*
 * Looks up SelectCollectionDateActivity's recycler, toolbar, title and parent layout in its view
 * tree and assigns them to the activity's fields, and unbind nulls them again. There are no click
 * bindings, so unbind only clears fields, and a second call throws because target is already null.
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
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * The type Select collection date activity view binding.
 */
public class SelectCollectionDateActivity_ViewBinding implements Unbinder {
    private SelectCollectionDateActivity target;

    @UiThread
    public SelectCollectionDateActivity_ViewBinding(SelectCollectionDateActivity target) {
        // Searches from the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCollectionDateActivity_ViewBinding(SelectCollectionDateActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCollectionDateActivity target = this.target;
        // Guards against a double unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mToolBar = null;
        target.mToolbarTitle = null;
        target.mParent = null;
    }
}

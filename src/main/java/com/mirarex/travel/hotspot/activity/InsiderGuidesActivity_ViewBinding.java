/*
 * Connects InsiderGuidesActivity to its layout by looking up ten views by id and storing them on
 * the activity. It also wires the three floating action buttons so that a tap calls the activity's
 * menu, sort or filter handler. The binding keeps its own references to those three buttons, so
 * unbind can remove their listeners after clearing the activity fields. A second unbind throws.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;

public class InsiderGuidesActivity_ViewBinding implements Unbinder {
  private InsiderGuidesActivity target;

  /**
   * These are held only so unbind can detach the click listeners. The activity field for the same
   * view is cleared separately.
   */
  private View menuFabView;
  private View sortFabView;
  private View filterFabView;

  @UiThread
  public InsiderGuidesActivity_ViewBinding(InsiderGuidesActivity target) {
    // Because the root is the decor view, the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsiderGuidesActivity_ViewBinding(final InsiderGuidesActivity target, View source) {
    this.target = target;

    target.mAppBarCat = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarCat'", AppBarLayout.class);
    target.mToolBarCat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBarCat'", Toolbar.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTittle'", TextView.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.layout_main_cat, "field 'mMainContainer'", CoordinatorLayout.class);
    // The same variable is reused for each button: the view is found, cast into the activity
    // field, remembered here, then given a listener.
    View view;
    // The description names both the field and the handler, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.fab_menu_cat, "field 'mMenu' and method 'onClickFabMenu'");
    target.mMenu = Utils.castView(view, R.id.fab_menu_cat, "field 'mMenu'", FloatingActionButton.class);
    menuFabView = view;
    // The debouncing listener filters out rapid repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the handler on the constructor's final parameter, not on the binding's field,
        // which unbind sets to null.
        target.onClickFabMenu( );
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_sort, "field 'sort' and method 'onClickSortButton'");
    target.sort = Utils.castView(view, R.id.fab_sort, "field 'sort'", FloatingActionButton.class);
    sortFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortButton( );
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_filter, "field 'filter' and method 'onClickFilterButton'");
    target.filter = Utils.castView(view, R.id.fab_filter, "field 'filter'", FloatingActionButton.class);
    filterFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterButton( );
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cat, "field 'recyclerView'", RecyclerView.class);
    target.filters_list = Utils.findRequiredViewAsType(source, R.id.filters_list, "field 'filters_list'", RecyclerView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsiderGuidesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarCat = null;
    target.mToolBarCat = null;
    target.mTittle = null;
    target.mMainContainer = null;
    // Only the activity's fields are cleared here. The buttons themselves keep their listeners
    // until the lines below.
    target.mMenu = null;
    target.sort = null;
    target.filter = null;
    target.recyclerView = null;
    target.filters_list = null;
    target.shimmer_view_container = null;

    // Removing each listener cuts the path from the button back to the activity through the
    // anonymous listener that captured it.
    menuFabView.setOnClickListener(null);
    menuFabView = null;
    sortFabView.setOnClickListener(null);
    sortFabView = null;
    filterFabView.setOnClickListener(null);
    filterFabView = null;
  }
}

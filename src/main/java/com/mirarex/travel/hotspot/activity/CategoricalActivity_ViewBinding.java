/*
 * Connects a CategoricalActivity's fields to the views in its layout and sends clicks on three
 * floating action buttons to the activity's handlers. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. ButterKnife's Utils throws if a
 * required view is missing or has the wrong type. The three clickable views are also kept in this
 * object so that unbind can detach their listeners and clear every field. Call unbind only once; a
 * second call throws.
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

public class CategoricalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private CategoricalActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the fab_menu_cat view.
   */
  private View view2131362123;

  private View view2131362119;

  private View view2131362129;

  @UiThread
  public CategoricalActivity_ViewBinding(CategoricalActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoricalActivity_ViewBinding(final CategoricalActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarCat = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarCat'", AppBarLayout.class);
    target.mToolBarCat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBarCat'", Toolbar.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTittle'", TextView.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.layout_main_cat, "field 'mMainContainer'", CoordinatorLayout.class);
    // Looked up first as a plain View, so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.fab_menu_cat, "field 'mMenu' and method 'onClickFabMenu'");
    target.mMenu = Utils.castView(view, R.id.fab_menu_cat, "field 'mMenu'", FloatingActionButton.class);
    view2131362123 = view;
    // DebouncingOnClickListener drops further clicks that come in before the current click has
    // been handled. This stops a quick double tap from calling onClickFabMenu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFabMenu();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cat, "field 'recyclerView'", RecyclerView.class);
    target.filters_list = Utils.findRequiredViewAsType(source, R.id.filters_list, "field 'filters_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_filter, "field 'fab_filter' and method 'onClickFilterButton'");
    target.fab_filter = Utils.castView(view, R.id.fab_filter, "field 'fab_filter'", FloatingActionButton.class);
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_sort, "field 'fab_sort' and method 'onClickSortButton'");
    target.fab_sort = Utils.castView(view, R.id.fab_sort, "field 'fab_sort'", FloatingActionButton.class);
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortButton();
      }
    });
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoricalActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarCat = null;
    target.mToolBarCat = null;
    target.mTittle = null;
    target.mMainContainer = null;
    target.mMenu = null;
    target.recyclerView = null;
    target.filters_list = null;
    target.fab_filter = null;
    target.fab_sort = null;
    target.shimmer_view_container = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
  }
}

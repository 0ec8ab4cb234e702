/*
 * Binds SearchActivity's annotated fields and click handlers to views found under a root view, and
 * later undoes that binding. The constructor looks up each view by id and casts it into the
 * matching activity field. It attaches debouncing listeners to the clear button, the close icon
 * and the clear-history text, which forward to clearText, actionCloseSearch and removeSearch. It
 * keeps those three views so unbind can remove their listeners; unbind then nulls every bound
 * field and may run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SearchActivity target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131361897;

  private View view2131362198;

  private View view2131362781;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRvPopularAreas = Utils.findRequiredViewAsType(source, R.id.rv_popular_areas, "field 'mRvPopularAreas'", RecyclerView.class);
    target.mRvPopularActivities = Utils.findRequiredViewAsType(source, R.id.rv_popular_activities, "field 'mRvPopularActivities'", RecyclerView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mRvSearchSuggetions = Utils.findRequiredViewAsType(source, R.id.rv_filters_list, "field 'mRvSearchSuggetions'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLiSuggestions = Utils.findRequiredViewAsType(source, R.id.li_suggestions, "field 'mLiSuggestions'", LinearLayout.class);
    target.mLiSearchHistory = Utils.findRequiredViewAsType(source, R.id.li_search_history, "field 'mLiSearchHistory'", LinearLayout.class);
    target.mSlDefault = Utils.findRequiredViewAsType(source, R.id.sl_default, "field 'mSlDefault'", NestedScrollView.class);
    // The clear button is looked up once and serves both as a field and as the click source for
    // clearText.
    view = Utils.findRequiredView(source, R.id.btn_clear_txt, "field 'mBtnClearText' and method 'clearText'");
    target.mBtnClearText = Utils.castView(view, R.id.btn_clear_txt, "field 'mBtnClearText'", Button.class);
    view2131361897 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.progress_search = Utils.findRequiredViewAsType(source, R.id.progress_search, "field 'progress_search'", AVLoadingIndicatorView.class);
    // The close icon and clear-history text have no fields; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.img_close_icon, "method 'actionCloseSearch'");
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionCloseSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear, "method 'removeSearch'");
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPopularAreas = null;
    target.mRvPopularActivities = null;
    target.mRvSearch = null;
    target.mRvSearchSuggetions = null;
    target.mEtSearch = null;
    target.mLiSuggestions = null;
    target.mLiSearchHistory = null;
    target.mSlDefault = null;
    target.mBtnClearText = null;
    target.progress_search = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131362781.setOnClickListener(null);
    view2131362781 = null;
  }
}

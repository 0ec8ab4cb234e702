/*
 * Binds the history row's TextView into a SearchHistoryHolder and releases it again: the
 * constructor finds R.id.txt_history in the source view and stores it in mDayPlan, and unbind
 * nulls that field and drops the held target.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SearchHistoryAdapter$SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryHolder target;

  @UiThread
  public SearchHistoryAdapter$SearchHistoryHolder_ViewBinding(SearchHistoryAdapter.SearchHistoryHolder target,
      View source) {
    this.target = target;

    target.mDayPlan = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'mDayPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayPlan = null;
  }
}

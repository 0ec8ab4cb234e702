/*
 * Binds the two TextViews of a suggestion row into a SearchSuggestionsHolder: the constructor
 * finds R.id.txt_title and R.id.txt_sub_title in the source view and stores them in mTitle and
 * mSubTitle, and unbind nulls both fields and the held target.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SearchSuggestionsAdapter$SearchSuggestionsHolder_ViewBinding implements Unbinder {
  private SearchSuggestionsAdapter.SearchSuggestionsHolder target;

  @UiThread
  public SearchSuggestionsAdapter$SearchSuggestionsHolder_ViewBinding(
      SearchSuggestionsAdapter.SearchSuggestionsHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'mSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuggestionsAdapter.SearchSuggestionsHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
  }
}

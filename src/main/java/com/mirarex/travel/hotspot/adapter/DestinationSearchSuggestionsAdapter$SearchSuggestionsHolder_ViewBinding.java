/*
 * Butter Knife binding for one suggestion row holder. The constructor must get the row view that
 * contains txt_title and txt_sub_title, because each required lookup throws, naming the field,
 * when an id is missing or the view is not a TextView. The holder reference is kept only so unbind
 * can reach its fields. unbind drops that reference before clearing the fields, so a second call
 * throws.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Looks up both text views of a destination suggestion row into the holder and nulls them on
 * unbind.
 */
public class DestinationSearchSuggestionsAdapter$SearchSuggestionsHolder_ViewBinding implements Unbinder {
  private DestinationSearchSuggestionsAdapter.SearchSuggestionsHolder target;

  @UiThread
  public DestinationSearchSuggestionsAdapter$SearchSuggestionsHolder_ViewBinding(
      DestinationSearchSuggestionsAdapter.SearchSuggestionsHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'mSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationSearchSuggestionsAdapter.SearchSuggestionsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
  }
}

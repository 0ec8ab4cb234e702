/*
 * Butter Knife binding for a filter chip holder. The required lookup of txt_filter_title throws,
 * naming mTitle, if the id is missing from the row or is not a TextView. unbind drops the stored
 * holder before clearing its field, so it runs once and a second call throws.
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
 * Fills the chip's title view by id, and clears it again on unbind.
 */
public class FilterAdapter$FilterHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterHolder target;

  @UiThread
  public FilterAdapter$FilterHolder_ViewBinding(FilterAdapter.FilterHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_filter_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.FilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

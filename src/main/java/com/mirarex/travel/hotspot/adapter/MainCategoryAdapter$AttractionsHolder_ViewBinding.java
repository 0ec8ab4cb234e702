/*
 * Binds the two views of a MainCategoryAdapter.AttractionsHolder: the constructor looks up the
 * thumbnail ImageView and the title TextView by id in the row view and assigns them to the holder,
 * and unbind nulls them. Each instance is tied to one holder and supports a single unbind.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class MainCategoryAdapter$AttractionsHolder_ViewBinding implements Unbinder {
  private MainCategoryAdapter.AttractionsHolder target;

  @UiThread
  public MainCategoryAdapter$AttractionsHolder_ViewBinding(
      MainCategoryAdapter.AttractionsHolder target, View source) {
    this.target = target;

    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_attraction, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_attraction, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCategoryAdapter.AttractionsHolder target = this.target;
    // The target is read into a local before being nulled, so a repeated unbind sees null and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
  }
}

/*
 * Copies a neighbourhood row's thumbnail, title and subtitle views into the holder's fields and
 * clears them again in unbind. ButterKnife.bind in the holder constructor finds this class by the
 * holder's class name. unbind may run only once, because a second call finds target already null
 * and throws.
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

public class NeighbourhoodsAdapter$NeighbourhoodsHolder_ViewBinding implements Unbinder {
  private NeighbourhoodsAdapter.NeighbourhoodsHolder target;

  @UiThread
  public NeighbourhoodsAdapter$NeighbourhoodsHolder_ViewBinding(
      NeighbourhoodsAdapter.NeighbourhoodsHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field text if the id is missing from
    // the row or the view has another type.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_neihbour, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_neihbour, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_neihbour, "field 'mSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighbourhoodsAdapter.NeighbourhoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
    target.mSubTitle = null;
  }
}

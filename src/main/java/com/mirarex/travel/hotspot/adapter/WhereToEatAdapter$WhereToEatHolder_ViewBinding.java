/*
 * Wires a WhereToEatHolder to its item view. The constructor finds the thumbnail image and the
 * title text by id in the source view and stores them in the holder, and unbind clears them.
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

public class WhereToEatAdapter$WhereToEatHolder_ViewBinding implements Unbinder {
  private WhereToEatAdapter.WhereToEatHolder target;

  @UiThread
  public WhereToEatAdapter$WhereToEatHolder_ViewBinding(WhereToEatAdapter.WhereToEatHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if an id is absent or the view has another type.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_eat, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_eat, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhereToEatAdapter.WhereToEatHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
  }
}

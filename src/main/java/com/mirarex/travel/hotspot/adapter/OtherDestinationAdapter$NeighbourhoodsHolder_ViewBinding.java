/*
 * Connects a NeighbourhoodsHolder to the views of one inflated row and later releases them. The
 * constructor looks up the thumbnail, title and subtitle views in the source view and stores them
 * in the holder's fields. unbind clears those fields and the stored target, so a second unbind
 * call fails.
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

public class OtherDestinationAdapter$NeighbourhoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled. It is set to null once unbind runs, which is how a
   * repeated unbind is detected.
   */
  private OtherDestinationAdapter.NeighbourhoodsHolder target;

  @UiThread
  public OtherDestinationAdapter$NeighbourhoodsHolder_ViewBinding(
      OtherDestinationAdapter.NeighbourhoodsHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, makes it fail with an
    // exception that names the quoted field.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_neihbour, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_neihbour, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_neihbour, "field 'mSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDestinationAdapter.NeighbourhoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
    target.mSubTitle = null;
  }
}

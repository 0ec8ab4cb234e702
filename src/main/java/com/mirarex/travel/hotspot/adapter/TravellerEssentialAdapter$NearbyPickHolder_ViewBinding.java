/*
 * Wires a NearbyPickHolder to its item view. The constructor finds the main layout, the thumbnail
 * image and the title text by id in the source view and stores them in the holder's fields. unbind
 * later clears those fields, so the constructor must run first.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class TravellerEssentialAdapter$NearbyPickHolder_ViewBinding implements Unbinder {
  private TravellerEssentialAdapter.NearbyPickHolder target;

  @UiThread
  public TravellerEssentialAdapter$NearbyPickHolder_ViewBinding(
      TravellerEssentialAdapter.NearbyPickHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mMainView'", RelativeLayout.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_travel, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_travel, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellerEssentialAdapter.NearbyPickHolder target = this.target;
    // A second unbind call finds no target and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainView = null;
    target.mThumbnail = null;
    target.mTitle = null;
  }
}

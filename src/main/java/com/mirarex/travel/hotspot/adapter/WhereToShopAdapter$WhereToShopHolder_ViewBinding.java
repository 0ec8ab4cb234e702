/*
 * Wires the shop row holder to its layout: the constructor looks up the thumbnail and title views
 * inside the given row view and stores them in the holder's fields. unbind later clears those
 * fields. The target field doubles as the bound flag, so unbind can succeed only once per binding.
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

public class WhereToShopAdapter$WhereToShopHolder_ViewBinding implements Unbinder {
  private WhereToShopAdapter.WhereToShopHolder target;

  @UiThread
  public WhereToShopAdapter$WhereToShopHolder_ViewBinding(
      WhereToShopAdapter.WhereToShopHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is of another
    // type, so the layout must contain both ids.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_shop, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_shop, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhereToShopAdapter.WhereToShopHolder target = this.target;
    // A second call finds target already nulled by the first and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
  }
}

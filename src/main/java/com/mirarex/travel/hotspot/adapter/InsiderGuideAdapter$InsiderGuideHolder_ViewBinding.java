/*
 * Butter Knife binding for a guide row holder. The constructor finds thumbnail_guide as an
 * ImageView and finds title_guide and sub_title_guide as TextViews, then assigns them to
 * mThumbnail, mTitle and mSubTitle. Each lookup throws, naming the field, if the id is missing or
 * the view has another type. unbind nulls the holder reference first and then the three fields, so
 * it runs once and a second call throws.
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

/**
 * Fills the guide row's image and two texts by id, and clears them again on unbind.
 */
public class InsiderGuideAdapter$InsiderGuideHolder_ViewBinding implements Unbinder {
  private InsiderGuideAdapter.InsiderGuideHolder target;

  @UiThread
  public InsiderGuideAdapter$InsiderGuideHolder_ViewBinding(InsiderGuideAdapter.InsiderGuideHolder target, View source) {
    this.target = target;

    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_guide, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_guide, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_guide, "field 'mSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsiderGuideAdapter.InsiderGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
    target.mSubTitle = null;
  }
}

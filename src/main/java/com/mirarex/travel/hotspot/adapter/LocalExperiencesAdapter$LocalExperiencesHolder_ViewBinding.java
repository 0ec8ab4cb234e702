/*
 * Binds the two views of a LocalExperiencesAdapter.LocalExperiencesHolder: the constructor finds
 * the thumbnail ImageView and the title TextView inside the row view and stores them in the
 * holder's fields, and unbind clears those fields again. One instance serves exactly one holder,
 * and unbind may run only once.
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

public class LocalExperiencesAdapter$LocalExperiencesHolder_ViewBinding implements Unbinder {
  private LocalExperiencesAdapter.LocalExperiencesHolder target;

  @UiThread
  public LocalExperiencesAdapter$LocalExperiencesHolder_ViewBinding(
      LocalExperiencesAdapter.LocalExperiencesHolder target, View source) {
    this.target = target;

    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail_local, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_local, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalExperiencesAdapter.LocalExperiencesHolder target = this.target;
    // The target is copied to a local before being nulled, so a second unbind finds null here and
    // fails loudly rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
  }
}

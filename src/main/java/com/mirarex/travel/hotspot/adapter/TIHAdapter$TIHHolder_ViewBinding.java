/*
 * Binds the eight view fields of a TIHAdapter.TIHHolder to the widgets of an inflated list row and
 * releases them on unbind. All lookups run in the constructor, so a row without any required id
 * fails at bind time rather than when a field is first used, and after unbind a second call is
 * refused.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class TIHAdapter$TIHHolder_ViewBinding implements Unbinder {
  private TIHAdapter.TIHHolder target;

  @UiThread
  public TIHAdapter$TIHHolder_ViewBinding(TIHAdapter.TIHHolder target, View source) {
    this.target = target;

    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    // The rating id is read as a TextView and the rating_bar id as a RatingBar; each lookup throws
    // if the view found has another class.
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mAvailability = Utils.findRequiredViewAsType(source, R.id.available_today, "field 'mAvailability'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TIHAdapter.TIHHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
    target.mCount = null;
    target.mRating = null;
    target.mRatingBar = null;
    target.mAvailability = null;
    target.mPrice = null;
    target.mDescription = null;
  }
}

package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Butter Knife binding that fills the four views of a row in the full review list by id.
 */
public class AllReviewsAdapter$ReviewsHolder_ViewBinding implements Unbinder {
  private AllReviewsAdapter.ReviewsHolder target;

  @UiThread
  public AllReviewsAdapter$ReviewsHolder_ViewBinding(AllReviewsAdapter.ReviewsHolder target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has another type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_reviewer_name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_review_date, "field 'mDate'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.review_rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.txt_reviewer_note, "field 'mNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllReviewsAdapter.ReviewsHolder target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are nulled after unbind.
    target.mName = null;
    target.mDate = null;
    target.mRatingBar = null;
    target.mNote = null;
  }
}

/*
 * Butter Knife view binding for the row holder of HotFavoritesAdapter. The constructor looks up
 * each required view in the inflated row by its resource id, checks it against the expected widget
 * type and stores it in the matching holder field. unbind clears those same fields. The stored
 * target reference is what lets a second unbind be told apart from the first, so each binding can
 * be released only once.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

/**
 * Keeps the holder from construction until unbind so that its view fields can be released later.
 */
public class HotFavoritesAdapter$NearbyPickHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private HotFavoritesAdapter.NearbyPickHolder target;

  @UiThread
  public HotFavoritesAdapter$NearbyPickHolder_ViewBinding(HotFavoritesAdapter.NearbyPickHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is not of the
    // given class, and the quoted field name is used in that error. A row layout missing any of
    // these ids therefore fails here, when the holder is built, rather than later when the field
    // is first used.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnail'", ImageView.class);
    target.instant = Utils.findRequiredViewAsType(source, R.id.instant, "field 'instant'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mRatingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'mRatingCount'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price_cat, "field 'mOriginalPrice'", TextView.class);
    target.mAvailableToday = Utils.findRequiredViewAsType(source, R.id.available_today, "field 'mAvailableToday'", TextView.class);
    target.mTodayPrice = Utils.findRequiredViewAsType(source, R.id.today_price, "field 'mTodayPrice'", TextView.class);
    target.mOpenStatus = Utils.findRequiredViewAsType(source, R.id.open_close, "field 'mOpenStatus'", TextView.class);
    target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", ToggleButton.class);
    target.mLiIsTicketLayout = Utils.findRequiredViewAsType(source, R.id.is_ticket_layout, "field 'mLiIsTicketLayout'", LinearLayout.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mMainView'", LinearLayout.class);
    target.mTop20Header = Utils.findRequiredViewAsType(source, R.id.top_20_header, "field 'mTop20Header'", RelativeLayout.class);
    target.mRatingRow = Utils.findRequiredViewAsType(source, R.id.rating_row, "field 'mRatingRow'", TableRow.class);
    target.mTop20Image = Utils.findRequiredViewAsType(source, R.id.img_top_20, "field 'mTop20Image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFavoritesAdapter.NearbyPickHolder target = this.target;
    // target is nulled on the first call, so a second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be garbage-collected even if the holder
    // object itself is still referenced somewhere.
    target.mCardView = null;
    target.mThumbnail = null;
    target.instant = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mRating = null;
    target.mRatingBar = null;
    target.mRatingCount = null;
    target.mOriginalPrice = null;
    target.mAvailableToday = null;
    target.mTodayPrice = null;
    target.mOpenStatus = null;
    target.button_favorite = null;
    target.mLiIsTicketLayout = null;
    target.mMainView = null;
    target.mTop20Header = null;
    target.mRatingRow = null;
    target.mTop20Image = null;
  }
}

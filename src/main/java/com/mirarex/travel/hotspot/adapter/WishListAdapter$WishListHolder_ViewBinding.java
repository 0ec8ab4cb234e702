/*
 * Binds the fourteen views of a wish-list row to the fields of a WishListAdapter.WishListHolder
 * and later clears them. The constructor finds each view by id under the given root and casts it
 * to the field's type. unbind releases the holder and nulls each field, and it may run only once
 * per binding.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WishListAdapter$WishListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WishListAdapter.WishListHolder target;

  @UiThread
  public WishListAdapter$WishListHolder_ViewBinding(WishListAdapter.WishListHolder target,
      View source) {
    this.target = target;

    // ButterKnife's Utils.findRequiredViewAsType throws if the id is missing under source or the
    // view has another type. The quoted text names the field in that error, so a layout lacking
    // any of these ids cannot be bound.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mRatingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'mRatingCount'", TextView.class);
    // This field is read from the view with id original_price_cat, so its id does not follow the
    // field name.
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price_cat, "field 'mOriginalPrice'", TextView.class);
    target.mAvailableToday = Utils.findRequiredViewAsType(source, R.id.available_today, "field 'mAvailableToday'", TextView.class);
    target.mTodayPrice = Utils.findRequiredViewAsType(source, R.id.today_price, "field 'mTodayPrice'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mOpenStatus = Utils.findRequiredViewAsType(source, R.id.open_close, "field 'mOpenStatus'", TextView.class);
    target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", ToggleButton.class);
    target.mLiIsTicketLayout = Utils.findRequiredViewAsType(source, R.id.is_ticket_layout, "field 'mLiIsTicketLayout'", LinearLayout.class);
    target.mRatingRow = Utils.findRequiredViewAsType(source, R.id.rating_row, "field 'mRatingRow'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListAdapter.WishListHolder target = this.target;
    // A second call throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds nothing once
    // this starts.
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object itself
    // stays alive.
    target.mCardView = null;
    target.mThumbnail = null;
    target.mTitle = null;
    target.mRating = null;
    target.mRatingBar = null;
    target.mRatingCount = null;
    target.mOriginalPrice = null;
    target.mAvailableToday = null;
    target.mTodayPrice = null;
    target.mSubTitle = null;
    target.mOpenStatus = null;
    target.button_favorite = null;
    target.mLiIsTicketLayout = null;
    target.mRatingRow = null;
  }
}

/*
 * Shows the user's wish list as RecyclerView cards and lets each card take its product off the
 * list. onBindViewHolder hands each Product to WishListHolder.bind, which fills the card with the
 * image, prices in the profile currency, the rating, today's open status from the opening hours
 * and the first day not in the block dates. Tapping the card or image opens PlaceDetailActivity
 * with the product. Tapping the heart calls saveFavouriteItem, which edits the shared
 * DataController lists, sends the change through DownloadData and calls the listener. The static
 * helpers turn times and dates into the string and integer forms those checks compare.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishListHolder> {
    Context mContext;
    List<Product> mapLocations;
    public OnTaskCompleted mlistner;
    /**
     * Rows come from this list. The constructor replaces this empty default with the caller's list
     * by reference, so later changes to that list show here.
     */
    ArrayList<Product> mWishList = new ArrayList<>();
    /**
     * Rebuilt on every bind as the wish list without the bound product. One field serves all rows,
     * so the last bind decides its content.
     */
    List<Product> mRelatedProducts;

    private UserSeassion userSeassion;
    private DownloadData downloadData;
    /**
     * Built once from the session's old token as "bearer <token>", so this adapter keeps using
     * that value for its saves.
     */
    private String auth_token;

    public WishListAdapter(Context context, ArrayList<Product> wishList, OnTaskCompleted listener) {
        this.mContext = context;
        this.mWishList = wishList;
        this.mlistner = listener;
        downloadData = new DownloadData(mContext, mlistner);

        userSeassion = new UserSeassion(mContext);
        auth_token = "bearer " + userSeassion.getoldToken();
    }

    @NonNull
    @Override
    public WishListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the row layout's own size params, so the next step sets
        // match-parent width and wrap-content height.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_wish_list, null, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new WishListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WishListHolder holder, int position) {
        // position indexes mWishList directly. It is also passed on so the favourite button knows
        // which entry to remove.
        Product mPopularPlaces = mWishList.get(position);
        holder.bind(mContext, mPopularPlaces, position);
    }

    @Override
    public int getItemCount() {
        return mWishList.size();
    }

    /**
     * Inner rather than static, so bind can use the adapter's session, wish list, mRelatedProducts
     * and saveFavouriteItem.
     */
    public class WishListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.thumbnail)
        ImageView mThumbnail;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.rating)
        TextView mRating;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.rating_count)
        TextView mRatingCount;
        @BindView(R.id.original_price_cat)
        TextView mOriginalPrice;
        @BindView(R.id.available_today)
        TextView mAvailableToday;
        @BindView(R.id.today_price)
        TextView mTodayPrice;
        @BindView(R.id.sub_title)
        TextView mSubTitle;
        @BindView(R.id.open_close)
        TextView mOpenStatus;
        @BindView(R.id.button_favorite)
        ToggleButton button_favorite;
        @BindView(R.id.is_ticket_layout)
        LinearLayout mLiIsTicketLayout;
        @BindView(R.id.rating_row)
        TableRow mRatingRow;

        public WishListHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so each of those ids must exist in
            // item_wish_list.
            ButterKnife.bind(this, itemView);
        }

        /**
         * RecyclerView reuses holders, so every view is set again on each call. The listeners
         * capture this call's product and position.
         */
        public void bind(final Context mContext, final Product mPopularPlace, final int position) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            // The default banner shows while the image loads and stays if the load fails.
            Glide.with(mContext).setDefaultRequestOptions(options).load(mPopularPlace.ImageUrl).into(mThumbnail);
            mTitle.setText(mPopularPlace.Name);

            // The profile supplies the currency code and exchange rate used in the non-voucher
            // branch.
            User profileData = userSeassion.getProfile();
            // Free vouchers show no original price. Their price remark is shown instead, with each
            // literal backslash-n turned into a real line break.
            if (mPopularPlace.IsFreeVoucher) {
                mOriginalPrice.setText("");
                if (mPopularPlace.PriceRemarks.contains("\\n")) {
                    String pricetext = mPopularPlace.PriceRemarks.replace("\\n", "\n");
                    mTodayPrice.setText(pricetext);
                } else {
                    mTodayPrice.setText(mPopularPlace.PriceRemarks);
                }


            } else {
                // The exchange rate arrives as text, so a non-numeric value makes parseDouble
                // throw and the bind fails.
                Double newUserCurrencyEx = Double.parseDouble(profileData.getUserCurrencyEx());
                CurrencyConveter conveter = new CurrencyConveter();
                Double new_origin_price = conveter.newPrice(mPopularPlace.RetailPrice, newUserCurrencyEx);
                Double new_selling_price = conveter.newPrice(mPopularPlace.SellingPrice, newUserCurrencyEx);
                String currency = profileData.getUserCurrency();
                // SGD keeps one decimal and any other currency rounds to whole units, so a
                // converted 12.345 shows as "SGD 12.3" or "USD 12".
                if (currency.equals("SGD")) {
                    mOriginalPrice.setText(currency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", new_origin_price));
                    mTodayPrice.setText(currency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", new_selling_price));
                } else {
                    mOriginalPrice.setText(currency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", new_origin_price));
                    mTodayPrice.setText(currency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", new_selling_price));
                }


            }

            // Rate is shown with one decimal, for example 4.26 as 4.3. That rounded text is parsed
            // back so the bar shows the same value as the label.
            mRating.setText(String.format(Locale.ENGLISH, "%.1f", mPopularPlace.Rate));
            try {
                float review = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", mPopularPlace.Rate));
                mRatingBar.setRating(review);
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }

            // ReviewCount goes through %.0f, so it must be a floating-point value. For example,
            // 12.0 shows as "(12)".
            mRatingCount.setText("(" + String.format(Locale.ENGLISH, "%.0f", mPopularPlace.ReviewCount) + ")");
            mSubTitle.setText(mPopularPlace.SubTitle);

            String sOpenClose = "";
            // The current time as an HHmm integer, for example 14:05 becomes 1405, in the same
            // form getTimeInt gives opening times.
            int CurrTIme = Integer.parseInt(getCurrentTimeUsingCalendar());
            try {
                // Only entries whose Day equals today's English day name count, and a later
                // matching entry can overwrite an earlier text.
                for (OpeningHours opening : mPopularPlace.openingHours) {
                    if (opening.Day.equals(currentDay())) {
                        if (opening.IsOpen24Hours == true) {
                            sOpenClose = mContext.getResources().getString(R.string.txt_open_24_hours);
                        } else {
                            int midstart = getTimeInt(opening.StartTime);
                            int midClose = getTimeInt(opening.EndTime);

                            // A range counts when start <= now < end. For 09:00 to 18:00, midstart
                            // is 900 and midClose 1800, so at 1759 the text is "open till 6:00 PM"
                            // and at 1800 it stays empty.
                            if (CurrTIme >= midstart && CurrTIme < midClose) {
                                sOpenClose = mContext.getString(R.string.open_till) + " " + get24TimeTo12(getTime(opening.EndTime));
                            }

                        }

                    }
                }

                // If no open-24-hours entry and no range containing now was found, the text is
                // still empty and the card shows closed.
                if (!sOpenClose.equals("")){
                    mOpenStatus.setText(sOpenClose);
                }else {
                    mOpenStatus.setText(R.string.closed);
                }

            } catch (Exception e) {
                // Any failure also shows closed, for example a null openingHours list or a time
                // with no T.
                mOpenStatus.setText(R.string.closed);
                e.printStackTrace();
            }

            /**
             * find today and tomorrow date
             * Then check them against the Block dates in the model
             **/

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The same calendar is moved to tomorrow below and then further ahead by the search
            // for a free day.
            Calendar calendar = Calendar.getInstance();
            String date_today = simpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            String date_next = simpleDateFormat.format(calendar.getTime());

            // BlockDates must not be null. An empty list means the product is available today.
            if (mPopularPlace.BlockDates.size() > 0) {

                boolean isTodayDateMatch = false;
                boolean isTomorrowDateMatch = false;

                for (BlockDate blockDate : mPopularPlace.BlockDates) {
                    try {
                        // Only the date part before T is compared with the yyyy-MM-dd strings. A
                        // block date whose text is null is skipped through the caught
                        // NullPointerException.
                        String calender_date = blockDate.BlockDate.split("T")[0];
                        if (date_today.equals(calender_date)) {
                            isTodayDateMatch = true;
                        }
                        if (date_next.equals(calender_date)) {
                            isTomorrowDateMatch = true;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // When both today and tomorrow are blocked, days are tried one at a time from the
                // day after tomorrow until one is not blocked. For example, with days D, D+1 and
                // D+2 blocked, the card shows "available from" D+3.
                if (isTodayDateMatch == true && isTomorrowDateMatch == true) {

                    boolean date_add_onces = false;

                    do {
                        calendar.add(Calendar.DATE, 1);
                        String new_date = simpleDateFormat.format(calendar.getTime());
                        // The break stops at the first match and leaves date_add_onces true, so
                        // the do-while goes on to the next day.
                        for (BlockDate block_date : mPopularPlace.BlockDates) {
                            try {
                                String b_date = block_date.BlockDate.split("T")[0];
                                if (new_date.equals(b_date)) {
                                    date_add_onces = true;
                                    break;
                                } else {
                                    date_add_onces = false;
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        if (date_add_onces == false) {
                            mAvailableToday.setText(mContext.getResources().getString(R.string.available_from) + " " + formatDate(new_date));
                        }
                    } while (date_add_onces == true);
                } else {
                    // If only today is blocked the card shows available tomorrow. If only tomorrow
                    // is blocked it still shows available today.
                    if (isTodayDateMatch == true) {
                        mAvailableToday.setText(R.string.available_tomorrow);
                    } else {
                        mAvailableToday.setText(R.string.available_today);
                    }
                }
            } else {
                mAvailableToday.setText(R.string.available_today);
            }

            mAvailableToday.setVisibility(View.VISIBLE);

            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                    // Activity. The product travels as an extra under Constant.KEY_PRODUCT, so
                    // Product must be Parcelable or Serializable.
                    Intent intent = new Intent(mContext.getApplicationContext(), PlaceDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constant.KEY_PRODUCT, mPopularPlace);
                    mContext.startActivity(intent);

                }
            });

            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image opens the same detail screen as the card.
                    Intent intent = new Intent(mContext.getApplicationContext(), PlaceDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constant.KEY_PRODUCT, mPopularPlace);
                    mContext.startActivity(intent);

                }
            });

            /**related products: the wish list without this product**/
            mRelatedProducts = new ArrayList<Product>();
            mRelatedProducts.addAll(mWishList);
            mRelatedProducts.remove(mPopularPlace);

            // Non-ticket products hide the ticket layout. The rating row is invisible in both
            // branches, and INVISIBLE keeps their space in the card.
            if (mPopularPlace.IsTicket == false) {
                mLiIsTicketLayout.setVisibility(View.INVISIBLE);
                mRatingRow.setVisibility(View.INVISIBLE);
            } else {
                mLiIsTicketLayout.setVisibility(View.VISIBLE);
                mRatingRow.setVisibility(View.INVISIBLE);
            }

            // Every row shows the heart checked because each shown product is on the wish list.
            button_favorite.setChecked(true);
            final Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            button_favorite.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    button_favorite.startAnimation(bounce);
                    // Returning false leaves the touch unconsumed, so the bounce plays and the
                    // click listener still fires.
                    return false;
                }
            });

            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound.
                    saveFavouriteItem(mPopularPlace, position);
                }
            });

        }
    }

    /**
     * First removes index pos from DataController.WishListArraylist, then removes WishListDataList
     * entries whose ProductId equals product.Id. For each entry removed it sends the removal and
     * calls the listener with "Favourite". No adapter notify method is called here.
     */
    public void saveFavouriteItem(Product product, int pos) {
        // pos must be a valid index into WishListArraylist, or remove throws before anything is
        // sent.
        DataController.WishListArraylist.remove(pos);

        if (DataController.WishListDataList.size() > 0) {
            for (int j = 0; j < DataController.WishListDataList.size(); j++) {
                if (DataController.WishListDataList.get(j).ProductId.equals(product.Id)) {
                    DataController.WishListDataList.remove(j);

                    // Sent with the bearer token built once in the constructor.
                    downloadData.saveWishList(auth_token, "", product.Id, false);

                    mlistner.onTaskCompleted("Favourite");

                }
            }
        }


    }


    /**
     * The device's local time as HHmm text, for example 09:05 gives "0905", which parseInt reads
     * as 905.
     */
    public static String getCurrentTimeUsingCalendar() {
        Date dateFormat = Calendar.getInstance().getTime();
        DateFormat date = new SimpleDateFormat("HHmm", Locale.US);
        return date.format(dateFormat);
    }

    /**
     * Uses a 1–12 hour: "13:05:00" becomes "1:05 PM" and "00:30:00" becomes "12:30 AM". Returns an
     * empty string if the time cannot be parsed.
     */
    public static String get24TimeTo12(String time) {
        String result = "";
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.US);
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("h:mm a", Locale.US);
            Date _24HourDt = _24HourSDF.parse(time);
            result = _12HourSDF.format(_24HourDt);
            result = result.replace("am", "AM").replace("pm", "PM");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the part after the first T, so text ending in T18:00:00 gives "18:00:00". Input with
     * no T throws ArrayIndexOutOfBoundsException.
     */
    public static String getTime(String date) {
        String[] splittime;
        splittime = date.split("T");
        return splittime[1];
    }

    /**
     * Turns the time after T into an HHmm integer, so text ending in T09:30:00 gives 930. An
     * unparseable time returns 0, while input with no T throws.
     */
    public static int getTimeInt(String dateString) {
        String[] splittime;
        splittime = dateString.split("T");
        String time = splittime[1];
        int result = 0;
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.US);
            SimpleDateFormat _24HourSDF2 = new SimpleDateFormat("HHmm", Locale.US);
            Date _24HourDt = _24HourSDF.parse(time);
            result = Integer.parseInt(_24HourSDF2.format(_24HourDt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Today's local date as yyyy-MM-dd, the same form bind compares block dates in.
     */
    public static String getCurrentDate() {
        Date dateFormat = Calendar.getInstance().getTime();
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return date.format(dateFormat);
    }


    /**
     * Turns yyyy-MM-dd text into MMM dd, yyyy with English month abbreviations, or returns null
     * when parsing fails.
     */
    public String formatDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date date = simpleDateFormat.parse(dateString);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            String formattedDate = sdf.format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the English day name for the device's current day, the form OpeningHours.Day is
     * compared against. DAY_OF_WEEK is always 1 to 7, so the default branch is not reached.
     */
    public static String currentDay() {
        Calendar c = Calendar.getInstance();
        String day = "";
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                day = "Sunday";
                break;
            case Calendar.MONDAY:
                day = "Monday";
                break;
            case Calendar.TUESDAY:
                day = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                day = "Wednesday";
                break;
            case Calendar.THURSDAY:
                day = "Thursday";
                break;
            case Calendar.FRIDAY:
                day = "Friday";
                break;
            case Calendar.SATURDAY:
                day = "Saturday";
                break;
            default:
                day = "Sunday";
                break;
        }
        return day;
    }
}

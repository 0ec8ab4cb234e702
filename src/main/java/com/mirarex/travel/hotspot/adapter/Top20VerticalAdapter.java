/*
 * Feeds a RecyclerView with product cards: each row shows image, name, prices in the user's chosen
 * currency, the next available date from block dates, rating, review count, today's open status
 * and a favourite toggle. onBindViewHolder hands each Product to NearbyPickHolder.bind, which
 * reads the stored profile and the shared DataController.WishListDataList to fill the row and wire
 * its listeners. A tap on the card or thumbnail opens the detail screen with that product. A tap
 * on the heart either adds or removes the product in the shared list, saves the change through
 * DownloadData and notifies mlistner with "Favourite", or sends a logged-out user to login. Static
 * helpers turn 'T'-separated timestamps into HHmm integers and 12-hour text.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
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
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Top20VerticalAdapter extends RecyclerView.Adapter<Top20VerticalAdapter.NearbyPickHolder> {
    Context mContext;
    /**
     * Rows shown, one per product; replaced as a whole by updateRecycleView.
     */
    List<Product> mProducts;
    public OnTaskCompleted mlistner;
    private UserSeassion userSeassion;
    /**
     * Carries the "bearer " prefix. It is set each time a holder is built, refreshed before each
     * logged-in favourite tap, and passed to every saveWishList call.
     */
    private String auth_token;
    private boolean isTopicIndex;
    /**
     * Sends wish-list changes and is built with the same listener the adapter notifies after a
     * favourite tap.
     */
    private DownloadData downloadData;
    /**
     * Read only to set the slide transition when the login screen is opened.
     */
    private Activity activity;

    public Top20VerticalAdapter(Context context, List<Product> products, OnTaskCompleted mlistner, Activity activity) {
        this.mContext = context;
        this.mProducts = products;
        userSeassion = new UserSeassion(context);
        this.mlistner = mlistner;
        this.downloadData = new DownloadData(context, mlistner);
        this.activity = activity;

    }


    @NonNull
    @Override
    public NearbyPickHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing null as the parent inflates the item without the RecyclerView's layout params,
        // so the root's layout width and height from the XML are not applied against the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_top20_vertical, null);
        return new NearbyPickHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyPickHolder holder, int i) {
        final Product product = mProducts.get(i);
        // All row filling happens in the holder; position is carried along into the favourite
        // click handler.
        holder.bind(mContext, product, i);
    }


    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Inner, non-static class, so its methods can read the adapter's session, token, downloader
     * and activity directly.
     */
    public class NearbyPickHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView mSubTitle;
        @BindView(R.id.thumbnail)
        ImageView mThumbnail;
        @BindView(R.id.original_price_cat)
        TextView mOriginalPrice;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.rating)
        TextView mRating;
        @BindView(R.id.rating_count)
        TextView mRatingCount;
        @BindView(R.id.available_today)
        TextView mAvailableToday;
        @BindView(R.id.today_price)
        TextView mTodayPrice;
        @BindView(R.id.open_close)
        TextView mOpenStatus;
        @BindView(R.id.instant)
        ImageView instant;
        @BindView(R.id.button_favorite)
        ToggleButton button_favorite;
        @BindView(R.id.is_ticket_layout)
        LinearLayout mLiIsTicketLayout;
        @BindView(R.id.rating_row)
        TableRow mRatingRow;

        public NearbyPickHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rewrites the adapter-wide token from the session each time a new holder is inflated.
            auth_token = "bearer " + userSeassion.getoldToken();
        }

        /**
         * Holders are reused for other positions, so texts, checked state, visibility and
         * listeners are all set again on each call for the product now shown.
         */
        public void bind(final Context mContext, final Product product, final int position) {

            RequestOptions options = new RequestOptions();
            // The same default banner shows while the image loads and when loading fails.
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);

            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(product.ImageUrl)
                    .into(mThumbnail);

            mTitle.setText(product.Name);

            User user = userSeassion.getProfile();
            String chooser_option = user.getUserCurrencyEx();
            System.out.println("new_val--" + product.RetailPrice);
            // The profile's currency rate is stored as text and parsed here; a value above zero
            // switches both prices to converted values, otherwise the product's own prices are
            // shown.
            Double chooser_val = Double.parseDouble(chooser_option);
            CurrencyConveter currency = new CurrencyConveter();
            // Free vouchers show the price remarks in place of a price and clear the original
            // price.
            if (product.IsFreeVoucher) {

                mOriginalPrice.setText("");
                // The remarks can hold a literal backslash followed by n; replacing that pair with
                // a real newline lets the TextView break the line.
                if (product.PriceRemarks.contains("\\n")) {
                    String remarks = product.PriceRemarks.replace("\\n", "\n");
                    mTodayPrice.setText(remarks);
                } else {
                    mTodayPrice.setText(product.PriceRemarks);
                }
            } else {


                Double new_val = 0.0;
                Double new_valSell = 0.0;
                // With a rate of 0 or less, RetailPrice and SellingPrice pass through unchanged;
                // otherwise CurrencyConveter.newPrice computes both from the rate.
                if (chooser_val > 0.0) {
                    new_val = currency.newPrice(product.RetailPrice, chooser_val);
                    new_valSell = currency.newPrice(product.SellingPrice, chooser_val);
                } else {
                    new_val = product.RetailPrice;
                    new_valSell = product.SellingPrice;
                }


                String get_user_currency = "";
                if (user.getUserCurrency().equalsIgnoreCase("SGD")) {

                    get_user_currency = user.getUserCurrency();
                } else {
                    get_user_currency = user.getUserCurrency();
                }

                // SGD keeps one decimal, so 12.34 shows as "SGD 12.3"; any other code rounds to
                // whole units half-up, so 1234.5 shows as "1235" after the code.
                if (get_user_currency.equals("SGD")) {
                    mOriginalPrice.setText(get_user_currency.concat(" ").concat(String.format(Locale.ENGLISH, "%.1f", new_val)));
                    mTodayPrice.setText(get_user_currency.concat(" ").concat(String.format(Locale.ENGLISH, "%.1f", new_valSell)));
                } else {

                    mOriginalPrice.setText(get_user_currency.concat(" ").concat(String.format(Locale.ENGLISH, "%.0f", new_val)));
                    mTodayPrice.setText(get_user_currency.concat(" ").concat(String.format(Locale.ENGLISH, "%.0f", new_valSell)));
                }
            }


            // Dates are compared as yyyy-MM-dd strings, the same form as the date part before 'T'
            // in each block date.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar c = Calendar.getInstance();
            String currentDate = dateFormatter.format(c.getTime());
            // c now stands on tomorrow, and the forward search below continues from there.
            c.add(Calendar.DATE, 1);
            String tomorrowDate = dateFormatter.format(c.getTime());

            // A product with no block dates is shown as available today.
            if (product.BlockDates.size() > 0) {
                boolean isBlockedToday = false;
                boolean isBlockedTomorrow = false;
                for (BlockDate d : product.BlockDates) {
                    try {
                        String ts = d.BlockDate;
                        String arrs[] = ts.split("T");
                        String blockDate = arrs[0];

                        if (currentDate.equals(blockDate))
                            isBlockedToday = true;
                        if (tomorrowDate.equals(blockDate))
                            isBlockedTomorrow = true;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
                // When today and tomorrow are both blocked, the search starts from the day after
                // tomorrow. When only today is blocked, the row says tomorrow. Otherwise it says
                // today, even when only tomorrow is blocked.
                if (isBlockedToday && isBlockedTomorrow) {
                    // Advance day by day until a date that is not blocked is found
                    while (true) {
                        // Example: if today, tomorrow and the next two days are blocked, the first
                        // pass matches the day after tomorrow, the second pass matches the day
                        // after that, and the third pass finds a free day and shows it.
                        c.add(Calendar.DATE, 1);
                        String date = dateFormatter.format(c.getTime());
                        boolean isMatched = false;

                        for (BlockDate d : product.BlockDates) {
                            try {
                                String ts = d.BlockDate;
                                String arrs[] = ts.split("T");
                                String blockDate = arrs[0];
                                if (date.equals(blockDate)) {
                                    isMatched = true;
                                    break;
                                } else {
                                    isMatched = false;
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }


                        }
                        if (isMatched == false) {
                            // formatDate turns the yyyy-MM-dd string into its "MMM dd" form, a
                            // three-letter month followed by a two-digit day.
                            mAvailableToday.setText(mContext.getResources().getString(R.string.available_from) + " " + formatDate(date));
                            break;
                        }
                    }
                } else if (isBlockedToday == true)
                    mAvailableToday.setText(R.string.available_tomorrow);
                else
                    mAvailableToday.setText(R.string.available_today);
            } else {

                mAvailableToday.setText(R.string.available_today);
            }

            // The rate is shown with one decimal, and the same rounded value feeds the bar below,
            // so the text and the stars agree.
            mRating.setText(String.format(Locale.ENGLISH, "%.1f", product.Rate));


            try {
                // Parsing the formatted text back gives the one-decimal float, so 4.26 becomes
                // "4.3" and then 4.3f. Locale.ENGLISH keeps a dot as the separator, so parseFloat
                // accepts it.
                float testing = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", product.Rate));
                mRatingBar.setRating(testing);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // "%.0f" needs a floating value, so a ReviewCount of 12.0 shows as "(12)".
            mRatingCount.setText("(" + String.format(Locale.ENGLISH, "%.0f", product.ReviewCount) + ")");
            mSubTitle.setText(product.SubTitle);

            String openStatus = "";
            String currentTime = getCurrentTimeUsingCalendar();
            // Current time as an HHmm integer, so 14:05 becomes 1405, which makes it comparable
            // with getTimeInt results.
            int onCurrentTime = Integer.parseInt(currentTime);
            // A null openingHours list or a time without 'T' throws and is caught below, and then
            // mOpenStatus is cleared in this bind.
            try {
                // Each entry whose Day equals today's name is checked; a later match that also
                // sets a status replaces an earlier one.
                for (OpeningHours op : product.openingHours) {
                    String day = currentDay();
                    if (op.Day.equals(day)) {
                        if (!op.IsOpen24Hours) {
                            int onOpenTime = getTimeInt(op.StartTime);
                            int onCloseTime = getTimeInt(op.EndTime);
                            // The open window includes the start and excludes the end: with 0900
                            // to 1800, the time 1759 counts as open and 1800 does not.
                            if (onOpenTime <= onCurrentTime && onCurrentTime < onCloseTime) {
                                openStatus = mContext.getString(R.string.open_till) + " " + get24TimeTo12(getTime(op.EndTime));
                            }
                        } else {
                            openStatus = mContext.getResources().getString(R.string.txt_open_24_hours);
                        }
                    }
                }

                // An empty status means no entry for today set a status, so the row shows closed.
                if (!openStatus.equals(""))
                    mOpenStatus.setText(openStatus);
                else
                    mOpenStatus.setText(R.string.closed);

            } catch (Exception e) {
                e.printStackTrace();
                mOpenStatus.setText("");
            }

            // Liked is worked out again from the shared wish list on each bind, so the toggle
            // follows that list rather than the product's earlier value.
            product.Liked = 0;
            if (DataController.WishListDataList.size() > 0) {
                for (int i = 0; i < DataController.WishListDataList.size(); i++) {
                    if (DataController.WishListDataList.get(i).ProductId.equals(product.Id)) {
                        product.Liked = 1;
                        break;
                    }
                }
            }

            if (product.Liked == 1) {
                button_favorite.setChecked(true);
            } else {
                button_favorite.setChecked(false);
            }


            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext.getApplicationContext(), PlaceDetailActivity.class);
                    // The intent is started from mContext with FLAG_ACTIVITY_NEW_TASK, which
                    // Android requires when that context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    mContext.startActivity(intent);
                }
            });

            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext.getApplicationContext(), PlaceDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    mContext.startActivity(intent);
                }
            });

            final Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

            // INVISIBLE rather than GONE keeps each row the same height whether or not the ticket
            // layout and rating row are shown.
            if (!product.IsTicket) {
                mLiIsTicketLayout.setVisibility(View.INVISIBLE);
                mRatingRow.setVisibility(View.INVISIBLE);
            } else {
                mLiIsTicketLayout.setVisibility(View.VISIBLE);
                mRatingRow.setVisibility(View.INVISIBLE);
            }


            button_favorite.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    button_favorite.startAnimation(bounce);

                    // Returning false lets the touch go on to normal click handling, so the bounce
                    // plays and the click listener still fires.
                    return false;
                }
            });


            button_favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                }
            });
            // By the time onClick runs, the ToggleButton has already flipped its checked state;
            // the branches below then set the state explicitly.
            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {


                    // When logged in, the token is refreshed from the session before
                    // saveFavouriteItem adds or removes the product.
                    if (userSeassion.checkLogin()) {
                        auth_token = "bearer " + userSeassion.getoldToken();
                        saveFavouriteItem(product, position, button_favorite);

                    } else {

                        // Undo the toggle, the user has to log in first
                        if (!button_favorite.isChecked()) {
                            button_favorite.setChecked(true);
                        } else {
                            button_favorite.setChecked(false);
                        }
                        Intent intent = new Intent(mContext,
                                LoginActivity.class);
                        // Opens login with the "fav" extra set to 100, and then plays the slide-up
                        // transition on the host activity.
                        intent.putExtra("fav", 100);
                        mContext.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    }
                }
            });

        }
    }


    /**
     * Toggles the product in DataController.WishListDataList. validateFavItem removes it if it is
     * present; otherwise it is added, marked Liked, checked and saved. With an empty list it is
     * always added. Either way, mlistner receives "Favourite" afterwards.
     */
    public void saveFavouriteItem(Product selected_product, int position, ToggleButton favToggle) {
        if (DataController.WishListDataList.size() > 0) {

            if (!validateFavItem(selected_product, position, favToggle)) {
                User profile = userSeassion.getProfile();

                selected_product.Liked = 1;
                favToggle.setChecked(true);
                WishListID wObj = new WishListID();
                wObj.ProductId = selected_product.Id;
                DataController.WishListDataList.add(wObj);
                // The last argument of saveWishList is true for an add here and false for the
                // removal in validateFavItem.
                downloadData.saveWishList(auth_token, "", selected_product.Id, true);
            }

        } else {
            User profile = userSeassion.getProfile();

            selected_product.Liked = 1;
            favToggle.setChecked(true);
            WishListID wObj = new WishListID();
            wObj.ProductId = selected_product.Id;
            DataController.WishListDataList.add(wObj);
            downloadData.saveWishList(auth_token, "", selected_product.Id, true);
        }
        mlistner.onTaskCompleted("Favourite");

    }

    /**
     * Removes the product from the wish list if it is already there.
     *
     * @return true if the product was in the wish list and has been removed
     */
    public boolean validateFavItem(Product selected_product, int position, ToggleButton favToggle) {
        // Only the first entry with a matching ProductId is removed, and the method returns at
        // once, so no index shifts during the loop.
        if (DataController.WishListDataList.size() > 0) {
            for (int i = 0; i < DataController.WishListDataList.size(); i++) {
                if (DataController.WishListDataList.get(i).ProductId.equals(selected_product.Id)) {
                    DataController.WishListDataList.remove(i);
                    downloadData.saveWishList(auth_token, "", selected_product.Id, false);
                    selected_product.Liked = 0;
                    favToggle.setChecked(false);
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Converts density-independent pixels to pixels for this display, truncating the result: 16 dp
     * at density 2.0 gives 32 px, and 3 dp at 1.5 gives 4 px.
     */
    public static int getPixelsFromDPs(Context mContext, int dps) {
        Resources r = mContext.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

    /**
     * Replaces the list reference with the caller's list and redraws every row; later reads go to
     * that list.
     */
    public void updateRecycleView(List<Product> products) {
        mProducts = products;
        notifyDataSetChanged();
    }

    /**
     * Returns local time as 24-hour HHmm text, such as "0905" at 9:05, which parseInt in bind
     * turns into 905.
     */
    public static String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("HHmm", Locale.US);
        String formattedDate = df.format(date);
        return formattedDate;
    }

    /**
     * "16:35:00" becomes "4:35 PM". h runs from 1 to 12, so noon shows as "12:00 PM". Returns "" if
     * the time does not parse.
     */
    public static String get24TimeTo12(String time) {

        String finalDateString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date dateObj = sdf.parse(time);
            finalDateString = new SimpleDateFormat("h:mm a", Locale.US).format(dateObj);
            // The replacements change the text only if the formatter produced lower-case markers.
            finalDateString = finalDateString.replace("am", "AM");
            finalDateString = finalDateString.replace("pm", "PM");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDateString;
    }


    /**
     * @param dateTime date and time separated by 'T'
     * @return String everything after the 'T'
     */
    public static String getTime(String dateTime) {
        // A value without 'T' splits into one element, so index 1 throws
        // ArrayIndexOutOfBoundsException.
        String[] spliTime = dateTime.split("T");
        String time = spliTime[1];
        return time;
    }

    /**
     * @param dateTime date and time separated by 'T', e.g. ...T16:35:29
     * @return int the time as HHmm, e.g. 1635, or 0 if it can't be parsed
     */
    public static int getTimeInt(String dateTime) {
        // Parsing and then reformatting normalises the hour, so a one-digit time such as 7:05:00
        // still yields 705.
        String[] spliTime = dateTime.split("T");
        String time = spliTime[1];
        int onTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date dateObj = sdf.parse(time);
            onTime = Integer.parseInt(new SimpleDateFormat("HHmm", Locale.US).format(dateObj));
        } catch (final ParseException e) {
            onTime = 0;
            e.printStackTrace();
        }
        return onTime;
    }

    /**
     * Today in yyyy-MM-dd form, the same format bind uses when comparing block dates.
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(date);
        return formattedDate;
    }

    /**
     * Returns null when mothDate does not parse as yyyy-MM-dd.
     */
    public String formatDate(String mothDate) {
        SimpleDateFormat formmated = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        {
            try {
                Date dateObj = formmated.parse(mothDate);
                String format = new SimpleDateFormat("MMM dd", Locale.US).format(dateObj);
                return format;
            } catch (final ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Returns fixed English weekday names whatever the device locale, which bind compares with
     * OpeningHours.Day.
     */
    public static String currentDay() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                return "Sunday";
            case Calendar.MONDAY:
                return "Monday";
            case Calendar.TUESDAY:
                return "Tuesday";
            case Calendar.WEDNESDAY:
                return "Wednesday";
            case Calendar.THURSDAY:
                return "Thursday";
            case Calendar.FRIDAY:
                return "Friday";
            case Calendar.SATURDAY:
                return "Saturday";
            default:
                return "Sunday";
        }
    }
}

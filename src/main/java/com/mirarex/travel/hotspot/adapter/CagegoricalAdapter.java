/*
 * Shows a list of Product items as cards in a RecyclerView. onBindViewHolder fills each row with
 * converted prices, rating, availability worked out from block dates, today's opening status and a
 * favourite toggle. Binding the item fifth from the end of a list longer than 10 asks
 * loadNextProductDataListener for more rows, and updateRecycleView swaps in the new list. The
 * favourite toggle reads and changes the shared DataController.WishListDataList, sends the change
 * through DownloadData.saveWishList and reports "Favourite" to the OnTaskCompleted listener; users
 * who are not logged in are sent to LoginActivity instead. The static helpers turn "date T time"
 * strings and the device clock into the HHmm integers and labels used by these checks.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Activity;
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
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.LoadNextProductData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClickById;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CagegoricalAdapter extends RecyclerView.Adapter<CagegoricalAdapter.CategoricalHolder> {

    Context mContext;
    /**
     * Backing list, read by position when binding and on clicks. updateRecycleView replaces it as
     * a whole.
     */
    List<Product> mCategoricalView;
    private RecyclerItemClickById recyclerItemClick;
    public LoadNextProductData loadNextProductDataListener;
    /**
     * Passed as the first argument of every load-more request this adapter sends.
     */
    private String type = "cat";
    /**
     * Together these allow one load-more request per list size. requestedSize holds the size last
     * requested and is -1 before the first request.
     */
    private boolean isCall = false;
    private int requestedSize = -1;
    private UserSeassion userSeassion;
    /**
     * Receives "Favourite" after each favourite click by a logged-in user. It is also handed to
     * the DownloadData built in the constructor.
     */
    public OnTaskCompleted mlistner;
    public DownloadData downloadData;
    /**
     * Bearer header value. It is set whenever a holder is created and set again on each logged-in
     * favourite click, so saveWishList uses the token current at click time.
     */
    private String auth_token;
    private Activity activity;

    /**
     * The UserSeassion and DownloadData are built once here from mContext.
     * loadNextProductDataListener is not set here, so it has to be supplied through
     * setLoadNextProductData before a list longer than 10 is bound.
     */
    public CagegoricalAdapter(Context mContext, List<Product> mCategoricalView, OnTaskCompleted listener, Activity activity) {
        this.mContext = mContext;
        this.mCategoricalView = mCategoricalView;
        this.userSeassion = new UserSeassion(mContext);
        this.mlistner = listener;
        this.downloadData = new DownloadData(mContext, mlistner);
        this.activity = activity;
    }

    @Override
    @NonNull
    public CategoricalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the layout's root params, so the next lines set
        // MATCH_PARENT width and WRAP_CONTENT height explicitly.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_category_list, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CategoricalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoricalHolder holder, final int position) {

        final Product model = mCategoricalView.get(position);
        User profile = userSeassion.getProfile();

        // Free vouchers show no original price, and their PriceRemarks text takes the place of
        // today's price.
        if (model.IsFreeVoucher) {
            holder.mOriginalPrice.setText("");

            // The remarks may hold the two characters backslash and n instead of a real newline.
            // They are turned into a line break, so "Free\nentry" shows on two lines.
            if (model.PriceRemarks.contains("\\n")) {
                String prices = model.PriceRemarks.replace("\\n", "\n");
                holder.mTodayPrice.setText(prices);
            } else {
                holder.mTodayPrice.setText(model.PriceRemarks);
            }
        } else {
            // The profile stores the exchange rate as text. It is parsed here, and both the retail
            // and the selling price go through CurrencyConveter.newPrice with this rate.
            Double newPriceEx = Double.parseDouble(profile.getUserCurrencyEx());
            CurrencyConveter currencyConveter = new CurrencyConveter();
            Double OrginalPrice = model.RetailPrice;
            Double newPrice = currencyConveter.newPrice(OrginalPrice, newPriceEx);
            Double TodayPrice = model.SellingPrice;
            Double newDesPrice = currencyConveter.newPrice(TodayPrice, newPriceEx);
            String UserCurrency = profile.getUserCurrency();
            // SGD amounts keep one decimal, so 12.34 shows as "SGD 12.3". Other currencies are
            // rounded to whole units, so 1234.5 shows as 1235 after the currency code.
            if (UserCurrency.equals("SGD")) {
                holder.mOriginalPrice.setText(UserCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newPrice));
                holder.mTodayPrice.setText(UserCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newDesPrice));
            } else {
                holder.mOriginalPrice.setText(UserCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newPrice));
                holder.mTodayPrice.setText(UserCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newDesPrice));
            }
        }

        // Only lists longer than 10 request more data. The request fires when the item fifth from
        // the end is bound, and the current size is passed as the offset, once for each size.
        if (mCategoricalView != null && mCategoricalView.size() > 10 && position == mCategoricalView.size() - 5) {
            // Example: with 20 items, binding position 15 sends loadProductData(type, 20) and
            // records 20. Binding position 15 again sends nothing until the list grows; at 30
            // items, position 25 sends a request with offset 30.
            if (!isCall || requestedSize != mCategoricalView.size()) {
                isCall = true;
                requestedSize = mCategoricalView.size();
                loadNextProductDataListener.loadProductData(type, mCategoricalView.size());
            } else {
                isCall = true;
            }
        }

        //handle image from server
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_banner_mobile)
                .error(R.drawable.default_banner_mobile);
        // Glide loads ImageUrl into the thumbnail and shows the default banner while loading and
        // when the load fails.
        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(model.ImageUrl)
                .into(holder.mThumbnail);
        holder.mTitle.setText(model.Name);
        // Rate is shown with one decimal, and that same rounded text is parsed back so the bar
        // matches the label: 4.26 shows "4.3" and 4.3 stars.
        holder.mRating.setText(String.format(Locale.ENGLISH, "%.1f", model.Rate));
        try {
            String rateValueFormat = String.format(Locale.ENGLISH, "%.1f", model.Rate);
            float rateValue = Float.parseFloat(rateValueFormat);
            holder.mRatingBar.setRating(rateValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // ReviewCount is formatted with no decimals inside brackets, so 57 becomes "(57)".
        holder.mRatingCount.setText("(" + String.format(Locale.ENGLISH, "%.0f", model.ReviewCount) + ")");
        holder.mSubTitle.setText(model.SubTitle);

        //Check availability of product for TODAY/TOMORROW

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date today;
        String todayString;
        Date tomorrowDate;
        String tomorrowString;
        // Both dates come from the device clock and default time zone in yyyy-MM-dd form, so they
        // can be compared as text with the date part of each BlockDate.
        Calendar calendar = Calendar.getInstance();
        today = calendar.getTime();
        todayString = formatter.format(today);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        tomorrowDate = calendar.getTime();
        tomorrowString = formatter.format(tomorrowDate);


        // Each flag below becomes true when its day appears among the block dates, which means
        // that day is blocked.
        if (model.BlockDates.size() > 0) {
            boolean availableToday = false;
            boolean availableTomorrow = false;

            for (BlockDate date : model.BlockDates) {

                try {
                    // Only the part before "T" is compared, so the time of day in a block entry is
                    // ignored.
                    String blockDay = date.BlockDate.split("T")[0];

                    if (todayString.equals(blockDay)) {
                        availableToday = true;
                    }
                    if (tomorrowString.equals(blockDay)) {
                        availableTomorrow = true;
                    }
                } catch (NullPointerException e) {
                    // A block entry whose BlockDate is null is skipped.
                    e.printStackTrace();
                }
            }

            // When today and tomorrow are both blocked, the calendar, which already sits on
            // tomorrow, moves ahead one day at a time until a day matches no block date. That day
            // is shown after the available_from text. Example: blocks on today and the next two
            // days give the day three days ahead.
            if (availableToday && availableTomorrow) {
                boolean blocked = false;
                String blockSearchingFrom;
                do {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    tomorrowDate = calendar.getTime();
                    tomorrowString = formatter.format(tomorrowDate);
                    // The inner loop stops at the first match, so blocked ends true only when some
                    // entry equals the candidate day.
                    for (BlockDate date : model.BlockDates) {
                        try {
                            blockSearchingFrom = date.BlockDate.split("T")[0];
                            if (tomorrowString.equals(blockSearchingFrom)) {
                                blocked = true;
                                break;
                            } else {
                                blocked = false;
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } while (blocked);

                holder.mAvailableToday.setText(mContext.getResources().getString(R.string.available_from) + " " + formatDate(tomorrowString));
            } else if (availableToday) {
                // Today is blocked but tomorrow is free.
                holder.mAvailableToday.setText(R.string.available_tomorrow);
            } else {
                // Today is free, whatever tomorrow holds.
                holder.mAvailableToday.setText(R.string.available_today);
            }
        } else {
            holder.mAvailableToday.setText(R.string.available_today);
        }

        /*Set Open / Close Time */
        String openingTime = "";
        // Current local time as an HHmm integer, so 14:05 becomes 1405, on the same scale as
        // getTimeInt.
        int CurrentTime = Integer.parseInt(getCurrentTimeUsingCalendar());

        try {
            for (OpeningHours openingHour : model.openingHours) {

                // Matches entries against today's English day name from currentDay. A later
                // matching entry that sets a text replaces an earlier one.
                if (openingHour.Day.equals(currentDay())) {

                    if (openingHour.IsOpen24Hours) {
                        openingTime = mContext.getResources().getString(R.string.txt_open_24_hours);
                    } else {

                        int openTime = getTimeInt(openingHour.StartTime);
                        int closeTime = getTimeInt(openingHour.EndTime);

                        // Open means start <= now < end on the HHmm scale. With 0900 to 1800 at
                        // 1405, the open_till text is followed by "6:00 PM"; at 1800 or later
                        // nothing is set.
                        if (openTime <= CurrentTime && CurrentTime < closeTime) {
                            openingTime = mContext.getString(R.string.open_till) + " " + get24TimeTo12(getTime(openingHour.EndTime));
                        }
                    }
                }
            }

            // An empty text means there is no open entry for today or the time is outside its
            // hours, so the closed text is shown.
            if (!openingTime.equals("")) {
                holder.mOpenClose.setText(openingTime);
            } else {
                holder.mOpenClose.setText(R.string.closed);
            }
        } catch (Exception e) {
            // Any failure here, such as a null openingHours list or an EndTime without "T", also
            // shows the closed text.
            holder.mOpenClose.setText(R.string.closed);
            e.printStackTrace();
        }

        // Only tickets show the ticket layout. The rating row stays hidden in both cases, and
        // INVISIBLE keeps their space in the row.
        if (!model.IsTicket) {
            holder.mLiIsTicketLayout.setVisibility(View.INVISIBLE);
            holder.mRatingRow.setVisibility(View.INVISIBLE);
        } else {
            holder.mLiIsTicketLayout.setVisibility(View.VISIBLE);
            holder.mRatingRow.setVisibility(View.INVISIBLE);
        }

        // Sets 100 pixels of bottom padding on every row.
        holder.mMainLayout.setPadding(0, 0, 0, 100);

        final Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
        // Returns false so the touch still reaches the toggle and its click handling after the
        // bounce animation starts.
        holder.button_favorite.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.button_favorite.startAnimation(bounce);
                return false;
            }
        });

        // Liked is worked out again on each bind from the shared wish list, so it reflects changes
        // made from other rows.
        model.Liked = 0;
        if (DataController.WishListDataList.size() > 0) {
            for (int w = 0; w < DataController.WishListDataList.size(); w++) {
                if (DataController.WishListDataList.get(w).ProductId.equals(model.Id)) {
                    model.Liked = 1;
                }
            }
        }

        if (model.Liked == 1)
            holder.button_favorite.setChecked(true);
        else
            holder.button_favorite.setChecked(false);

        // This listener does nothing; changes to the favourite state are handled in the click
        // listener below.
        holder.button_favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // Listeners are set again on each bind and capture this bind's model and position, so a
        // recycled row acts on the product it now shows.
        holder.button_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ToggleButton flips its checked state before onClick runs. For a guest the flip
                // is undone before LoginActivity opens with the extra "fav" set to 100.
                if (userSeassion.checkLogin()) {
                    auth_token = "bearer " + userSeassion.getoldToken();
                    saveFavouriteItem(model, position, holder.button_favorite);
                } else {

                    if (!holder.button_favorite.isChecked())
                        holder.button_favorite.setChecked(true);
                    else
                        holder.button_favorite.setChecked(false);

                    Intent myIntent = new Intent(mContext, LoginActivity.class);
                    myIntent.putExtra("fav", 100);
                    mContext.startActivity(myIntent);
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });
    }

    public void updateRecycleView(List<Product> mRecycleViewList) {

        // Stores the given list reference and redraws all rows. The load-more guard keeps its last
        // requested size, so a list of a different size can trigger a request again.
        this.mCategoricalView = mRecycleViewList;
        notifyDataSetChanged();
    }

    public void setRecyclerItemClick(RecyclerItemClickById recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    public void setLoadNextProductData(LoadNextProductData loadNextProductData) {
        this.loadNextProductDataListener = loadNextProductData;
    }

    @Override
    public int getItemCount() {
        return mCategoricalView.size();
    }

    public class CategoricalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.main_layout)
        LinearLayout mMainLayout;
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.thumbnail)
        ImageView mThumbnail;
        @BindView(R.id.instant)
        ImageView instant;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView mSubTitle;
        @BindView(R.id.rating)
        TextView mRating;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.rating_count)
        TextView mRatingCount;
        @BindView(R.id.open_close)
        TextView mOpenClose;
        @BindView(R.id.original_price_cat)
        TextView mOriginalPrice;
        @BindView(R.id.available_today)
        TextView mAvailableToday;
        @BindView(R.id.today_price)
        TextView mTodayPrice;
        @BindView(R.id.is_ticket_layout)
        LinearLayout mLiIsTicketLayout;
        @BindView(R.id.rating_row)
        TableRow mRatingRow;
        @BindView(R.id.button_favorite)
        ToggleButton button_favorite;

        public CategoricalHolder(View itemView) {
            super(itemView);
            // Binding has to run before the listeners below are set, because it fills mThumbnail
            // and mCardView. The thumbnail, the card and the whole row share one click handler.
            ButterKnife.bind(this, itemView);

            auth_token = "bearer " + userSeassion.getoldToken();
            mThumbnail.setOnClickListener(this);
            mCardView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Reports the row's current adapter position, the fixed tag "product_cat" and that
                // product's Id and Name. Nothing happens when no RecyclerItemClickById has been
                // set.
                if (recyclerItemClick != null) {
                    recyclerItemClick.OnClickRecyclerItemById(getAdapterPosition(), "product_cat", mCategoricalView.get(getAdapterPosition()).Id, mCategoricalView.get(getAdapterPosition()).Name);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the product from favourites when validateFavItem finds it there, and adds it
     * otherwise; either way the listener gets "Favourite" once. Example: tapping a product that is
     * not in the list adds a WishListID with its Id, checks the button and sends saveWishList with
     * true. Tapping it again removes it and sends false.
     */
    public void saveFavouriteItem(Product model, int position, ToggleButton button) {
        if (DataController.WishListDataList.size() > 0) {
            if (!validateFavItem(model, position, button)) {
                userSeassion.getProfile();
                model.Liked = 1;
                button.setChecked(true);
                WishListID wishListID = new WishListID();
                wishListID.ProductId = model.Id;
                DataController.WishListDataList.add(wishListID);
                downloadData.saveWishList(auth_token, "", model.Id, true);
            } else {
                mlistner.onTaskCompleted("Favourite");
                return;
            }
        } else {
            // With an empty wish list there is nothing to remove, so the add path runs directly.
            userSeassion.getProfile();
            model.Liked = 1;
            button.setChecked(true);
            WishListID wishListID = new WishListID();
            wishListID.ProductId = model.Id;
            DataController.WishListDataList.add(wishListID);
            downloadData.saveWishList(auth_token, "", model.Id, true);
        }
        mlistner.onTaskCompleted("Favourite");
    }

    /**
     * Local time as four digits HHmm: 09:05 gives "0905", which parses to 905.
     */
    public static String getCurrentTimeUsingCalendar() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm", Locale.US);
        String currentTime = dateFormat.format(date);
        return currentTime;
    }

    /**
     * "13:30:00" becomes "1:30 PM". h runs 1 to 12, so "00:15:00" becomes "12:15 AM". Unparseable
     * input returns "".
     */
    public static String get24TimeTo12(String time) {
        String displayValue = "";
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.US);
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("h:mm a", Locale.US);

            final Date dateObj = _24HourSDF.parse(time);
            displayValue = _12HourSDF.format(dateObj);
            displayValue = displayValue.replace("am", "AM").replace("pm", "PM");

        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return displayValue;
    }

    public static String getTime(String startDate) {
        // Returns the part after the first "T". A string without "T" throws
        // ArrayIndexOutOfBoundsException.
        return startDate.split("T")[1];
    }

    /**
     * Turns "date T18:30:00" into 1830. A time that cannot be parsed returns 0, which is the same
     * value as midnight.
     */
    public static int getTimeInt(String startDate) {
        String time = startDate.split("T")[1];
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date _24HourDt = _24HourSDF.parse(time);
            SimpleDateFormat timeÍnt = new SimpleDateFormat("HHmm", Locale.US);
            return Integer.parseInt(timeÍnt.format(_24HourDt));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Today's date as yyyy-MM-dd in the device time zone.
     */
    public static String getCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String currentTime = dateFormat.format(date);
        return currentTime;
    }

    /**
     * Turns yyyy-MM-dd into a US English month abbreviation and a two-digit day. It returns null
     * when the text cannot be parsed.
     */
    public String formatDate(String date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date date1 = sdf1.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.US);
            return sdf.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * English day names compared with OpeningHours.Day. DAY_OF_WEEK always gives 1 to 7, so the
     * default branch is never reached.
     */
    public static String currentDay() {

        String day;
        Calendar c = Calendar.getInstance();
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

    /**
     * Removes the first entry with the product's Id from the shared list, sends saveWishList with
     * false, clears Liked and unchecks the button. It returns true when an entry was removed and
     * false when there was none.
     */
    public boolean validateFavItem(Product model, int position, ToggleButton button) {
        if (DataController.WishListDataList.size() > 0) {
            for (int i = 0; i < DataController.WishListDataList.size(); i++) {
                if (DataController.WishListDataList.get(i).ProductId.equals(model.Id)) {
                    DataController.WishListDataList.remove(i);
                    downloadData.saveWishList(auth_token, "", model.Id, false);
                    model.Liked = 0;
                    button.setChecked(false);
                    return true;
                }
            }
        }

        return false;
    }

}

/*
 * Feeds a RecyclerView with product rows that show an image, names, a distance, today's opening
 * state and a favourite toggle. onBindViewHolder hands each Product to NearbyPickHolder.bind. bind
 * reads the shared DataController.productOpeningHours and WishListDataList, asks
 * loadNextProductDataListener for more rows when the fifth-from-last item is bound, and wires the
 * favourite button to saveFavouriteItem or to the login screen. Static helpers turn "…T HH:mm:ss"
 * strings into HHmm integers and 12-hour labels, and map Calendar day constants to English day
 * names. bind calls loadNextProductDataListener without a null check, so setLoadNextProductData
 * must run before a list of five or more rows is bound.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductOpeningHours;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.LoadNextProductData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClickById;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NearbyPicksAdapter extends RecyclerView.Adapter<NearbyPicksAdapter.NearbyPickHolder> {

    /**
     * The backing list. Holder positions index straight into it, and updateRecycleView replaces it
     * as a whole.
     */
    List<Product> mapLocations;
    RelativeLayout item_row;
    Context mContext;
    /**
     * Together with requestedSize, records that a next-page request was already made for a list of
     * this size. Rebinding the trigger row then does not request again until the list size
     * changes.
     */
    private boolean isCall = false;
    private int requestedSize = -1;
    private RecyclerItemClickById recyclerItemClick;
    /**
     * The highest position animated so far by setAnimation; -1 means none yet.
     */
    public int lastPosition = -1;
    public OnTaskCompleted mListener;
    private UserSeassion userSeassion;
    /**
     * Always prefixed with "bearer ". It is re-read on each favourite click by a logged-in user,
     * so a token obtained after construction is used.
     */
    private String auth_token;
    private DownloadData downloadData;
    public LoadNextProductData loadNextProductDataListener;
    private Activity activity;

    private String type;
    private static final int VIEW_TYPE_PADDING = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private int paddingWidthDate = 0;
    private int selectedItem = 0;

    /**
     * The token is read once here. mListener is given both to DownloadData and to the adapter's
     * own "Favourite" notices, so both report to the same listener.
     */
    public NearbyPicksAdapter(Context mContext, List<Product> mapLocations, String type, OnTaskCompleted mListener, Activity activity) {
        this.mContext = mContext;
        this.mapLocations = mapLocations;
        this.userSeassion = new UserSeassion(mContext);
        this.mListener = mListener;
        auth_token = "bearer " + userSeassion.getoldToken();
        downloadData = new DownloadData(this.mContext, mListener);
        this.type = type;
        this.activity = activity;
    }

    @Override
    @NonNull
    public NearbyPickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the View corresponding to the list-item.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_near_by_pick, null);
        return new NearbyPicksAdapter.NearbyPickHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyPickHolder holder, int position) {
        Product mapLocation = mapLocations.get(position);
        holder.bind(mContext, mapLocation, position);
    }

    /**
     * The result is truncated, not rounded. At density 2.0, 13 dp gives 26 px; at density 1.5 it
     * gives 19.5, which becomes 19.
     */
    public static int getPixelsFromDPs(Context activity, int dps) {
        Resources r = activity.getResources();
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                r.getDisplayMetrics()));
        return px;
    }

    public void setRecyclerItemClick(RecyclerItemClickById recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    public void setLoadNextProductData(LoadNextProductData loadNextProductDataListener) {
        this.loadNextProductDataListener = loadNextProductDataListener;
    }

    @Override
    public int getItemCount() {
        return mapLocations.size();
    }

    /**
     * An inner, non-static class, so it reads the adapter's list, listeners and session directly.
     */
    public class NearbyPickHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.thumbnail)
        ImageView mImage;

        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.isticket)
        TextView isticket;

        @BindView(R.id.text_distance)
        TextView mDistance;

        @BindView(R.id.btn_derection)
        CardView mbtnDirection;

        @BindView(R.id.sub_title)
        TextView mSubTitle;

        @BindView(R.id.opening_status)
        TextView mOpenStatus;

        @BindView(R.id.opening_time)
        TextView mOpenTime;

        @BindView(R.id.item_row)
        RelativeLayout item_row;

        @BindView(R.id.button_favorite)
        ToggleButton button_favorite;

        @BindView(R.id.focus_item)
        View focusItem;

        public NearbyPickHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            item_row = view.findViewById(R.id.item_row);

            // Clicks on both the thumbnail and the whole row reach onClick below. The favourite
            // button gets its own listener in bind.
            mImage.setOnClickListener(this);
            item_row.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Reports the clicked row's current adapter position, the tag "nearby", and that
            // product's Id and Name. Nothing happens when no listener is set, and an
            // ArrayIndexOutOfBoundsException from the lookup is only logged.
            try {
                if (recyclerItemClick != null) {
                    recyclerItemClick.OnClickRecyclerItemById(this.getAdapterPosition(), "nearby", mapLocations.get(this.getAdapterPosition()).Id, mapLocations.get(this.getAdapterPosition()).Name);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }

        /**
         * Sets every view again on each call because holders are recycled, so no text, focus
         * marker or checked state from a previously shown product carries over.
         */
        public void bind(Context mContext, final Product mapLocation, final int position) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getPixelsFromDPs(mContext, 13), 0, 0, 0);

            // INVISIBLE keeps the marker's space, so the row layout does not shift when focus
            // moves between rows.
            if (mapLocation.getFocused()) {
                focusItem.setVisibility(View.VISIBLE);
            } else {
                focusItem.setVisibility(View.INVISIBLE);
            }
            if (mapLocations != null) {
                // Example: with 20 products, binding position 15 calls loadProductData(type, 20).
                // Binding position 15 again while the list still holds 20 does nothing. Once the
                // list grows to 30, binding position 25 calls loadProductData(type, 30).
                if (position == mapLocations.size() - 5) {
                    if (!isCall || requestedSize != mapLocations.size()) {
                        isCall = true;
                        requestedSize = mapLocations.size();
                        loadNextProductDataListener.loadProductData(type, mapLocations.size());
                    } else {
                        isCall = true;
                    }
                }
            }

            item_row.setLayoutParams(layoutParams);

            // The same banner drawable is shown while the image loads and if the load fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            Glide.with(mContext).setDefaultRequestOptions(options).load(mapLocation.ImageUrl).into(mImage);
            // The product's SubTitle goes into the title view, and its Name into the sub-title
            // view.
            mTitle.setText(mapLocation.SubTitle);
            mSubTitle.setText(mapLocation.Name);
            try {
                mbtnDirection.setVisibility(View.VISIBLE);
                // UserDistance is divided by 1000 to get kilometres, and "%.0f" rounds half up.
                // For example, 2500 shows "3 km", 850 shows "850 m", and 1,200,000 shows "999+km"
                // with no space. Any exception in this block hides the direction card.
                double distanceKm = mapLocation.UserDistance / 1000.0;

                if (distanceKm >= 1) {
                    if (distanceKm >= 1000) {
                        mDistance.setText("999+" + "km");
                    } else {
                        mDistance.setText(String.format(Locale.ENGLISH, "%.0f", distanceKm) + " km");
                    }

                } else {
                    mDistance.setText(String.format(Locale.ENGLISH, "%.0f", mapLocation.UserDistance) + " m");
                }

            } catch (Exception e) {
                e.printStackTrace();
                mbtnDirection.setVisibility(View.INVISIBLE);
            }
            // Both texts are cleared first. If no hours are found, or the lookup throws, a
            // recycled row never keeps the previous product's status.
            String OpenTime = "";
            String OpenStatus = "";
            mOpenTime.setText(OpenTime);
            mOpenStatus.setText(OpenStatus);

            // Collects the StartTime strings of today's periods that have not begun yet. It is
            // cleared and reused later for the next-day search.
            ArrayList<String> arrayList = new ArrayList<>();

            // The local clock as an HHmm integer, for example 14:05 becomes 1405. This lets it be
            // compared directly with getTimeInt values.
            int currentTime = Integer.parseInt(getCurrentTimeUsingCalendar());
            Calendar calendar1 = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). currentDay turns it into the
            // English name that OpeningHours.Day is compared with.
            int currentDay = calendar1.get(Calendar.DAY_OF_WEEK);


            if (DataController.productOpeningHours != null && DataController.productOpeningHours.size() > 0) {
                try {
                    for (ProductOpeningHours productOpeningHourses : DataController.productOpeningHours) {
                        // The first entry whose productId equals the product's Id supplies the
                        // hours, which are stored on the Product itself. If no entry matches,
                        // openingHours keeps whatever value it already had.
                        if (productOpeningHourses.productId.equals(mapLocation.Id)) {
                            mapLocation.openingHours = productOpeningHourses.openingHours;
                            break;
                        }
                    }
                    if (mapLocation.openingHours != null) {

                        // Example: periods 09:00–12:00 and 14:00–18:00. At 10:00, the first period
                        // matches, so the row reads open, closing 12pm. At 13:00, the first period
                        // fails both open tests, and the second has 1400 > 1300, so the row reads
                        // closed with 14:00 saved as a candidate.
                        for (OpeningHours opening : mapLocation.openingHours) {
                            if (opening.Day.equals(currentDay(currentDay))) {
                                if (!opening.IsOpen24Hours) {
                                    int startTime = getTimeInt(opening.StartTime);
                                    int endTime = getTimeInt(opening.EndTime);
                                    // The range is half-open: the place counts as open at exactly
                                    // the start time and closed at exactly the end time.
                                    if (startTime <= currentTime && currentTime < endTime) {
                                        OpenStatus = mContext.getResources().getString(R.string.txt_open);
                                        OpenTime = (mContext.getResources().getString(R.string.txt_closes) + get24TimeTo12(getTime(opening.EndTime)));
                                        break;
                                    } else if (currentTime > startTime && currentTime > endTime) {
                                        // Opening hours that run past midnight
                                        if (endTime < startTime) {
                                            // Example: 18:00–02:00 at 23:00 gives 1800 and 200.
                                            // 2300 exceeds both and 200 < 1800, so the row reads
                                            // open, closing 2am.
                                            OpenStatus = mContext.getResources().getString(R.string.txt_open);
                                            OpenTime = (mContext.getResources().getString(R.string.txt_closes) + get24TimeTo12(getTime(opening.EndTime)));
                                            break;
                                        }
                                    } else if (startTime > currentTime) {
                                        // There is no break, so a later period today can still
                                        // turn the status to open.
                                        OpenStatus = mContext.getResources().getString(R.string.txt_closed);
                                        arrayList.add(opening.StartTime);
                                    }
                                } else {
                                    // There is no break here either, so the remaining entries for
                                    // today are still checked and can overwrite this status.
                                    OpenStatus = mContext.getResources().getString(R.string.txt_open_24_hours);
                                    OpenTime = "";
                                }
                            }
                        }
                    }

                    // The three states are told apart by comparing the localized resource strings,
                    // not by a separate flag.
                    if (OpenStatus.equals(mContext.getResources().getString(R.string.txt_open)) || OpenStatus.equals(mContext.getResources().getString(R.string.txt_open_24_hours))) {
                        mOpenStatus.setText(OpenStatus);
                        mOpenTime.setText(OpenTime);
                        mOpenStatus.setTextColor(mContext.getResources().getColor(R.color.light_green));
                    } else if (OpenStatus.equals(mContext.getResources().getString(R.string.txt_closed))) {
                        try {
                            // Picks the earliest saved start by its HHmm value. For example,
                            // ["17:00", "14:00"] gives 14:00, shown as the txt_opens text followed
                            // by "2pm".
                            String nextOpenTime = arrayList.get(0);
                            for (int i = 1; i < arrayList.size(); i++) {
                                int loopStartTime = getTimeInt(arrayList.get(i));
                                int nextStartTime = getTimeInt(nextOpenTime);
                                if (loopStartTime < nextStartTime) {
                                    nextOpenTime = arrayList.get(i);
                                }
                            }
                            OpenTime = (mContext.getResources().getString(R.string.txt_opens) + get24TimeTo12(getTime(nextOpenTime)));
                            mOpenTime.setText(OpenTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mOpenStatus.setTextColor(mContext.getResources().getColor(R.color.salomon_c));
                        mOpenStatus.setText(OpenStatus);
                    } else {
                        // This branch runs when no period exists today, or all of today's periods
                        // have ended. It checks up to the six following days and takes the first
                        // one with entries, then shows its earliest start and its short day name.
                        // Example: closed on a Friday evening, with no Saturday hours and a Sunday
                        // start of 10:00, shows "…10am Sun". If none of the six days has hours,
                        // get(0) throws and the row keeps empty texts.
                        try {
                            arrayList.clear();
                            String nextDay = "";
                            Calendar calendarNextDay = Calendar.getInstance();
                            // Look ahead for the next day with opening hours
                            for (int i = 0; i < 6; i++) {
                                calendarNextDay.add(Calendar.DATE, 1);
                                String dayName = currentDay(calendarNextDay.get(Calendar.DAY_OF_WEEK));
                                for (OpeningHours openingHours : mapLocation.openingHours) {
                                    if (openingHours.Day.equals(dayName)) {
                                        nextDay = dayName;
                                        arrayList.add(openingHours.StartTime);
                                    }
                                }
                                if (arrayList.size() > 0) {
                                    break;
                                }
                            }

                            String nextOpenTime = arrayList.get(0);
                            for (int i = 1; i < arrayList.size(); i++) {
                                int loopStartTime = getTimeInt(arrayList.get(i));
                                int nextStartTime = getTimeInt(nextOpenTime);
                                if (loopStartTime < nextStartTime) {
                                    nextOpenTime = arrayList.get(i);
                                }
                            }
                            OpenTime = (mContext.getResources().getString(R.string.txt_opens) + get24TimeTo12(getTime(nextOpenTime)) + " " + FormatDay(nextDay));
                            mOpenTime.setText(OpenTime);
                            mOpenStatus.setTextColor(mContext.getResources().getColor(R.color.salomon_c));
                            mOpenStatus.setText(mContext.getResources().getString(R.string.txt_closed));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("TEST");
            }

            // Liked is worked out again on every bind from the shared wish list. The toggle
            // therefore follows DataController.WishListDataList rather than any Liked value the
            // product already had.
            mapLocation.Liked = 0;
            if (DataController.WishListDataList.size() > 0) {
                for (int a = 0; a < DataController.WishListDataList.size(); a++) {
                    if (DataController.WishListDataList.get(a).ProductId.equals(mapLocation.Id)) {
                        mapLocation.Liked = 1;
                        break;
                    }
                }
            }
            if (mapLocation.Liked == 1) {
                button_favorite.setChecked(true);
            } else {
                button_favorite.setChecked(false);
            }

            final Animation fab_scale_up = AnimationUtils.loadAnimation(mContext,
                    R.anim.bounce);

            // Every touch event restarts the bounce animation. Returning false lets the event
            // continue, so the click still reaches the listener below.
            button_favorite.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    button_favorite.startAnimation(fab_scale_up);
                    return false;
                }
            });

            // ToggleButton flips its checked state before onClick runs. When the user is logged
            // in, saveFavouriteItem sets the final state. When they are not, the flip is undone
            // and LoginActivity opens with the extra "fav" set to 100, using a slide transition.
            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSeassion.checkLogin()) {
                        auth_token = "bearer " + userSeassion.getoldToken();
                        saveFavouriteItem(mapLocation, position, button_favorite);
                    } else {
                        if (!button_favorite.isChecked()) {
                            button_favorite.setChecked(true);
                        } else {
                            button_favorite.setChecked(false);
                        }
                        Intent mSignupIntent = new Intent(mContext, LoginActivity.class);
                        mSignupIntent.putExtra("fav", 100);
                        mContext.startActivity(mSignupIntent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    }

                }
            });


        }
    }

    /**
     * Formats the current local time as HHmm, for example "0905", which parseInt reads as 905.
     */
    public static String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm", Locale.US);
        String formattedDate = dateFormat.format(date);

        return formattedDate;
    }

    /**
     * Turns "HH:mm:ss" into a short 12-hour label. Whole hours drop the minutes, so "14:00:00"
     * becomes "2pm"; other times keep them, so "09:30:00" becomes "9:30am". The K pattern prints
     * hour 12 and hour 00 as 0, and the check below replaces that 0 with 12: "12:00:00" gives
     * "12pm" and "00:15:00" gives "12:15am". On a ParseException the method returns "".
     */
    public static String get24TimeTo12(String time) {
        String time1 = "";
        try {
            String[] parts = time.split(":");
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            final Date dateObj = sdf.parse(time);
            if (parts[1].equals("00")) {
                time1 = new SimpleDateFormat("Ka", Locale.US).format(dateObj);
                time1 = time1.replace("AM", "am");
                time1 = time1.replace("PM", "pm");
                if (parts[0].equals("12") || parts[0].equals("00")) {
                    if (time1.substring(0, 1).equals("0")) {
                        time1 = "12" + time1.substring(1);
                    }
                }
            } else {
                time1 = new SimpleDateFormat("K:mma", Locale.US).format(dateObj);
                time1 = time1.replace("AM", "am");
                time1 = time1.replace("PM", "pm");
                if (parts[0].equals("12") || parts[0].equals("00")) {
                    if (time1.substring(0, 1).equals("0")) {
                        time1 = "12" + time1.substring(1);
                    }
                }
            }
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return time1;
    }

    /**
     * Returns the text after the first "T", such as the 09:30:00 in a date-time string. Without a
     * "T", parts has one element and parts[1] throws ArrayIndexOutOfBoundsException.
     */
    public static String getTime(String openingdate) {
        String[] parts = openingdate.split("T");
        return parts[1];
    }

    /**
     * Parses the time after the "T" and rewrites it as an HHmm integer, so "…T14:30:59" gives 1430
     * with the seconds dropped. On a ParseException it returns 0.
     */
    public static int getTimeInt(String openingdate) {
        int currentTime = 0;
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String[] parts = openingdate.split("T");
        String time = parts[1];
        try {
            final Date dateObj = sdf.parse(time);
            currentTime = Integer.parseInt(new SimpleDateFormat("HHmm", Locale.US).format(dateObj));
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * Maps a full English day name to its three-letter form. Any other string returns "", and a
     * null day makes the switch throw NullPointerException.
     */
    public static String FormatDay(String day) {
        String days = "";
        switch (day) {
            case "Sunday":
                days = "Sun";
                break;
            case "Monday":
                days = "Mon";
                break;
            case "Tuesday":
                days = "Tue";
                break;
            case "Wednesday":
                days = "Wed";
                break;
            case "Thursday":
                days = "Thu";
                break;
            case "Friday":
                days = "Fri";
                break;
            case "Saturday":
                days = "Sat";
                break;
        }
        return days;
    }

    /**
     * Replaces the list reference and redraws every row. isCall and requestedSize are not reset,
     * so the next-page request fires again only when the new size differs from the last requested
     * one.
     */
    public void updateRecycleView(List<Product> mapLocationsList) {
        this.mapLocations = mapLocationsList;
        notifyDataSetChanged();
    }

    /**
     * Redraws only the row at the given index.
     */
    public void setSelectedItem(int selectedItem) {
        notifyItemChanged(selectedItem);
    }

    /**
     * Plays the bounce animation once for each new highest position. Binding a lower position,
     * such as when scrolling back, does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Toggles the product's favourite state. If it is already in the shared list, validateFavItem
     * removes it and sends saveWishList with false. Otherwise a WishListID is added, Liked is set,
     * the button is checked, and saveWishList is sent with true. mListener receives "Favourite"
     * exactly once on either path.
     */
    public void saveFavouriteItem(Product locationId, int position, ToggleButton button_like) {
        if (DataController.WishListDataList.size() > 0) {
            if (!validateFavItem(locationId, position, button_like)) {
                userSeassion.getProfile();
                locationId.Liked = 1;
                button_like.setChecked(true);
                WishListID mWishListId = new WishListID();
                mWishListId.ProductId = locationId.Id;
                // Adding to the shared list means every later bind of this product shows it as
                // liked.
                DataController.WishListDataList.add(mWishListId);
                downloadData.saveWishList(auth_token, "", locationId.Id, true);
            } else {
                mListener.onTaskCompleted("Favourite");
                return;
            }
        } else {
            userSeassion.getProfile();
            locationId.Liked = 1;
            button_like.setChecked(true);
            WishListID mWishListId = new WishListID();
            mWishListId.ProductId = locationId.Id;
            DataController.WishListDataList.add(mWishListId);
            downloadData.saveWishList(auth_token, "", locationId.Id, true);

        }
        mListener.onTaskCompleted("Favourite");
    }

    /**
     * Despite the name, this method changes state. It removes the first wish-list entry matching
     * the product's Id, sends the removal, clears Liked and unchecks the button, then returns
     * true. It returns immediately after the removal, so the index shift caused by remove() never
     * affects the loop. It returns false when there is no match.
     */
    public boolean validateFavItem(Product locationId, int position, ToggleButton button_like) {
        if (DataController.WishListDataList.size() > 0) {
            for (int a = 0; a < DataController.WishListDataList.size(); a++) {
                if (DataController.WishListDataList.get(a).ProductId.equals(locationId.Id)) {
                    DataController.WishListDataList.remove(a);
                    downloadData.saveWishList(auth_token, "", locationId.Id, false);
                    locationId.Liked = 0;
                    button_like.setChecked(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears focus on any focused product and redraws it using its stored Position field, so
     * Position must equal its list index for the right row to refresh. The given index is then
     * focused. With one item or fewer, the clearing step is skipped. An out-of-range index is
     * logged, and any clearing already done stays in place.
     */
    public void setFocused(int position) {
        try {
            if (mapLocations.size() > 1) {
                for (final Product curVenue : mapLocations) {
                    if (curVenue.getFocused()) {
                        curVenue.setFocused(false);
                        notifyItemChanged(curVenue.Position);
                    }
                }
            }
            mapLocations.get(position).setFocused(true);
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the Calendar constants from SUNDAY to SATURDAY to the English names used in
     * OpeningHours.Day. Any other value gives "Sunday".
     */
    public static String currentDay(int day) {
        String currentDay = "";
        switch (day) {
            case Calendar.SUNDAY:
                currentDay = "Sunday";
                break;
            case Calendar.MONDAY:
                currentDay = "Monday";
                break;
            case Calendar.TUESDAY:
                currentDay = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                currentDay = "Wednesday";
                break;
            case Calendar.THURSDAY:
                currentDay = "Thursday";
                break;
            case Calendar.FRIDAY:
                currentDay = "Friday";
                break;
            case Calendar.SATURDAY:
                currentDay = "Saturday";
                break;
            default:
                currentDay = "Sunday";
                break;
        }
        return currentDay;
    }
}

/*
 * Supplies the rows of a RecyclerView of products. Each row is inflated from one layout and filled
 * by the inner holder: an image loaded with Glide, the name, prices converted with the user's
 * exchange rate, availability worked out from blocked dates, today's opening hours, the rating and
 * the wishlist state. When the adapter is built for the top-20 index, position 0 instead shows a
 * header image chosen by locale, and tapping it opens the top-20 screen. A tap on the favourite
 * toggle adds the product to, or removes it from, the shared static
 * DataController.WishListDataList, sends the change through DownloadData and reports "Favourite"
 * to the listener. Static helpers convert time strings to integers and display formats.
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
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.activity.Top20Activity;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView reuses holders, so every visibility that the header branch changes is set back in
 * the product branch.
 */
public class HotFavoritesAdapter extends RecyclerView.Adapter<HotFavoritesAdapter.NearbyPickHolder> {

    /**
     * Replaced as a whole by updateRecycleView; getItemCount and onBindViewHolder read positions
     * straight from it.
     */
    List<Product> mProducts;
    Context mContext;
    /**
     * Receives "Favourite" after each favourite tap by a logged-in user, and is also passed to
     * DownloadData.
     */
    public OnTaskCompleted mlistner;
    private DownloadData downloadData;
    private UserSeassion userSeassion;
    /**
     * Bearer header value shared by all holders. It is written each time a holder is created and
     * refreshed before each favourite request.
     */
    private String auth_token;
    /**
     * Left margin in dp that bind applies only to the item at position 0.
     */
    int mMargin = 0;
    /**
     * When true, position 0 is shown as the top-20 header instead of a product.
     */
    private boolean isTopicIndex = false;
    private Activity activity;
    /**
     * Read once at construction to pick the header image, so a later change of app language only
     * takes effect in a new adapter.
     */
    private  String currentLocale;

    /**
     * The session and the DownloadData instance are both built from the given context, and the
     * listener is shared with DownloadData. activityMain is used only for
     * overridePendingTransition after other screens are started.
     */
    public HotFavoritesAdapter(Context context, List<Product> products, int margin,OnTaskCompleted listner, boolean isTop20Index , Activity activityMain) {
        mContext = context;
        mProducts = products;
        mMargin= margin;
        userSeassion = new UserSeassion(mContext);
        mlistner = listner;
        downloadData = new DownloadData(mContext, listner);
        isTopicIndex = isTop20Index;
        activity = activityMain;
        currentLocale  = userSeassion.getAppLanaguage();

    }

    /**
     * Inflating with a null parent means the XML root's layout params are not applied; bind and
     * bindHeader set RelativeLayout params on the item view themselves.
     */
    @NonNull
    @Override
    public NearbyPickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Inflate layout
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_favorites,null);
        return new NearbyPickHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HotFavoritesAdapter.NearbyPickHolder holder, int position) {

        //Bind data
        Product c = mProducts.get(position);
        // The JSON built here feeds only the debug print on the next line.
        Gson gson = new Gson();
        String json = gson.toJson(c);
        System.out.println("Data---"+json);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. The header branch hides the product content
        // and the toggle, but they still take up space in the row.
        if (isTopicIndex && position == 0){
            holder.button_favorite.setVisibility(4);
            holder.mMainView.setVisibility(4);
            holder.mTop20Header.setVisibility(0);
            holder.bindHeader(mContext,c,position);
            // Any language other than en, zh and in gets the same image as en.
            switch (currentLocale){
                case "en":
                    holder.mTop20Image.setBackground(mContext.getResources().getDrawable(R.drawable.top20c));
                    break;
                case "zh" :
                    holder.mTop20Image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top20_cn));
                    break;

                case "in" :
                    holder.mTop20Image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top20_in1));
                    break;

                    default:
                        holder.mTop20Image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top20c));
                        break;
            }
        }else {
            // A recycled holder may last have shown the header, so the product parts are shown
            // again and the header hidden before binding.
            if (holder.button_favorite.getVisibility()!= 0){
                holder.button_favorite.setVisibility(0);
            }
            if (holder.mMainView.getVisibility()!=0){
                holder.mMainView.setVisibility(0);
            }
            if (holder.mTop20Header.getVisibility()==0){
                holder.mTop20Header.setVisibility(4);
            }

            holder.bind(mContext,c,position);
        }
    }

    @Override
    public int getItemCount() {

        //Count Total Item
        return mProducts.size();
    }

    /**
     * Holds one row's views, which Butter Knife fills through the generated binding. bind fills a
     * product row and bindHeader sets up the top-20 header row.
     */
    public class NearbyPickHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.original_price_cat)
        TextView mOriginalPrice;

        @BindView(R.id.available_today)
        TextView mAvailableToday;

        @BindView(R.id.today_price)
        TextView mTodayPrice;

        @BindView(R.id.open_close)
        TextView mOpenStatus;

        @BindView(R.id.button_favorite)
        ToggleButton button_favorite;

        @BindView(R.id.is_ticket_layout)
        LinearLayout mLiIsTicketLayout;

        @BindView(R.id.main_view)
        LinearLayout mMainView;

        @BindView(R.id.top_20_header)
        RelativeLayout mTop20Header;

        @BindView(R.id.rating_row)
        TableRow mRatingRow;

        @BindView(R.id.img_top_20)
        ImageView mTop20Image;

        public NearbyPickHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder creation overwrites the adapter-wide auth_token with the session's
            // current token.
            auth_token = "bearer " + userSeassion.getoldToken();
        }

        /**
         * Sets a left margin of 8 dp at position 0 and none otherwise. onBindViewHolder calls this
         * only for position 0, so from there the else branch is not reached. A tap on the row
         * opens Top20Activity.
         */
        public void  bindHeader(final Context mContext, final Product product,final int position){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(getPixelsFromDPs(mContext, 8), 0, 0, 0);
            if (position == 0)
                itemView.setLayoutParams(params);
            else {
                params.setMargins(0, 0, 0, 0);
                itemView.setLayoutParams(params);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                Intent intent = new Intent(mContext.getApplicationContext(), Top20Activity.class);
                mContext.startActivity(intent);

                }
            });
        }
        //Bind
        public void bind(final Context mContext, final Product product,final int position){

            // The same banner drawable is shown while the image loads and if loading fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_banner_mobile);
            requestOptions.error(R.drawable.default_banner_mobile);

            Glide.with(mContext)
                    .setDefaultRequestOptions(requestOptions)
                    .load(product.ImageUrl)
                    .into(mThumbnail);

            //Title
            mTitle.setText(product.Name);


            //Price
            User user = userSeassion.getProfile();
            // The exchange rate is stored as a string in the profile. parseDouble throws
            // NumberFormatException on non-numeric text, and nothing here catches it, so the rest
            // of the bind does not run.
            String rate = user.getUserCurrencyEx();
            System.out.println("new_val--"+product.RetailPrice);
            final Double userRate = Double.parseDouble(rate);
            CurrencyConveter utility = new CurrencyConveter();

            // A free voucher shows no original price and shows PriceRemarks in place of a price.
            // The literal two-character text backslash-n in the remarks is turned into a real line
            // break.
            if(product.IsFreeVoucher) {
                mOriginalPrice.setText("");
                if(product.PriceRemarks.contains("\\n")) {
                    String finalS = product.PriceRemarks.replace("\\n", "\n");
                    mTodayPrice.setText(finalS);
                    System.out.println("Tick--"+product.Name);
                }
                else
                    mTodayPrice.setText(product.PriceRemarks);
            }
            else {
                final Double newOriginalPrice = 0.0 , newDiscountPrice = 0.0;
                Double newOriginalPrice1, newDiscountPrice1;

                // A positive rate converts both prices through CurrencyConveter.newPrice. A rate
                // of zero or below shows the product's own prices unconverted.
                if(userRate > 0) {
                    newOriginalPrice1 = utility.newPrice(product.RetailPrice ,userRate);
                    newDiscountPrice1  =  utility.newPrice(product.SellingPrice ,userRate);
                }
                else {
                    newOriginalPrice1 = product.RetailPrice;
                    newDiscountPrice1 = product.SellingPrice;
                }

                String userCurrency;
                if(user.getUserCurrency().equalsIgnoreCase("SGD")) {
                    userCurrency = user.getUserCurrency();
                }
                else
                    userCurrency = user.getUserCurrency();

                // SGD prices keep one decimal and other currencies are rounded to whole units. For
                // example, 12.34 shows as "SGD 12.3", while 1234.56 in USD shows as "USD 1235".
                if(userCurrency.equals("SGD")) {
                    mOriginalPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newOriginalPrice1));
                    mTodayPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newDiscountPrice1));
                }
                else {
                    mOriginalPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newOriginalPrice1));
                    mTodayPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newDiscountPrice1));
                }

            }

            //Available
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Dates are compared as yyyy-MM-dd text. calendar is left at tomorrow, and the search
            // loop below continues from there.
            final Calendar calendar = Calendar.getInstance();
            String currentDate = sdf.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            String tomarrowDate = sdf.format(calendar.getTime());
            if (product.BlockDates.size() > 0)
            {
                // These flags are true when today or tomorrow is one of the blocked dates.
                boolean todaysAvailability = false;
                boolean tomorrowsAvailability = false;
                    for (BlockDate blockDate : product.BlockDates)
                        try {
                            // Only the part before "T" is compared. A BlockDate with a null string
                            // is skipped after its stack trace is printed.
                            String todate = blockDate.BlockDate.split("T")[0];
                            if (currentDate.equals(todate))
                                todaysAvailability = true;
                            if (tomarrowDate.equals(todate))
                                tomorrowsAvailability = true;
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                boolean check =false;
                // If only today is blocked, the row says available tomorrow. If today is free, it
                // says available today, even when tomorrow is blocked. If both are blocked, the
                // loop steps forward one day at a time to the first unblocked date. For example,
                // with today, tomorrow and the day after blocked, the first step finds the day
                // after blocked, and the next step finds the date three days ahead free, so that
                // date is shown.
                if (todaysAvailability && tomorrowsAvailability) {

                    // Advance day by day until a date that is not blocked
                    do {

                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        String nextAvilableDate = sdf.format(calendar.getTime());
                        check = false;
                        // The inner loop stops at the first match, so check is true only if this
                        // date is blocked, which makes the outer loop try the following day.
                        for (BlockDate date : product.BlockDates) {
                            try {
                                if (nextAvilableDate.equals(date.BlockDate.split("T")[0]))
                                    check = true;
                                else
                                    check = false;
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            if (check)
                                break;
                        }
                         // On exit this holds the first unblocked date. formatDate then shows it
                         // as an abbreviated English month and a two-digit day.
                         tomarrowDate = nextAvilableDate;
                    }while (check);
                    mAvailableToday.setText(mContext.getResources().getString(R.string.available_from) + " " +formatDate(tomarrowDate));
                } else
                if (todaysAvailability)
                    mAvailableToday.setText(R.string.available_tomorrow);
                else
                    mAvailableToday.setText(R.string.available_today);

            }else {
                // With no blocked dates at all the product is available today.
                mAvailableToday.setText(R.string.available_today);
            }
            //Rating and Rating count
            mRating.setText(String.format(Locale.ENGLISH,"%.1f",product.Rate));


            try {
                // Rounding through the same one-decimal text keeps the stars in step with the
                // number shown. For example, a Rate of 4.26 gives 4.3 for both.
                float yourFloat = Float.parseFloat(String.format(Locale.ENGLISH,"%.1f",product.Rate));
                mRatingBar.setRating(yourFloat);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Formatted with no decimals inside brackets, so a count of 12.0 shows as "(12)".
            mRatingCount.setText("("+String.format(Locale.ENGLISH, "%.0f", product.ReviewCount)+")");

            //SubTitle
            mSubTitle.setText(product.SubTitle);

            //Open Close
            String openClose = "";
            // The current time as an HHmm integer, so 14:05 becomes 1405 and can be compared
            // numerically with getTimeInt values.
            int currentTime = Integer.parseInt(getCurrentTimeUsingCalendar());

            try {

                // Only entries whose Day equals today's English weekday name count. A later
                // matching entry replaces the text only if it produces one itself.
                for (OpeningHours customerFilter : product.openingHours)
                    if  (customerFilter.Day.equals(currentDay())) {



                        if (!customerFilter.IsOpen24Hours) {

                            int startTime = getTimeInt(customerFilter.StartTime);
                            int endTime = getTimeInt(customerFilter.EndTime);
                            // The start time is included and the end time is not. A window that
                            // runs past midnight, such as 2200 to 0200, never matches, because no
                            // value lies between them.
                            if (startTime <= currentTime && currentTime < endTime)
                                openClose = mContext.getString(R.string.open_till) + " " + get24TimeTo12(getTime(customerFilter.EndTime));


                        } else {
                               openClose = mContext.getResources().getString(R.string.txt_open_24_hours);
                        }
                    }
                // Any exception in the loop goes to "closed": a null openingHours, Day or time
                // string, or a time without "T".
                if (!openClose.equals(""))
                    mOpenStatus.setText(openClose);
                else
                    mOpenStatus.setText(R.string.closed);
            }catch (Exception e){
                e.printStackTrace();
                mOpenStatus.setText(R.string.closed);
            }

            // Liked is worked out again from the shared wishlist on every bind, so any value the
            // product arrived with is ignored.
            product.Liked = 0;
            if(DataController.WishListDataList.size() > 0){
                for(int i =0;i<DataController.WishListDataList.size();i++){
                    if(DataController.WishListDataList.get(i).ProductId.equals(product.Id)){
                        product.Liked = 1;
                        break;
                    }
                }
            }
            System.out.println("wish--"+DataController.WishListDataList.size());


            // The toggle's checked state is set from Liked only for a logged-in user.
            if (userSeassion.checkLogin()){
                if(product.Liked==1)
                    button_favorite.setChecked(true);
                else
                    button_favorite.setChecked(false);}

            //Click Listener
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // NEW_TASK lets the screen start from the application context. The product is
                    // passed whole as an extra, so Product must be Serializable or Parcelable.
                    Intent intent = new Intent(mContext.getApplicationContext(), PlaceDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    mContext.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);

                }
            });

            //Thumbnail ImageView
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same navigation as a tap on the card.
                    Intent intent = new Intent(mContext.getApplicationContext(), PlaceDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    mContext.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
                }
            });
            //Item Margin
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // Params are rebuilt on each bind, so a recycled holder that moves away from position
            // 0 loses the mMargin left margin.
            params.setMargins(getPixelsFromDPs(mContext, mMargin), 0, 0, 0);
            if (position == 0)
                itemView.setLayoutParams(params);
            else {
                params.setMargins(0, 0, 0, 0);
                itemView.setLayoutParams(params);
            }
            final Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

            // The rating row stays invisible in both branches; only the ticket section depends on
            // IsTicket.
            if(!product.IsTicket) {
                mLiIsTicketLayout.setVisibility(View.INVISIBLE);
                mRatingRow.setVisibility(View.INVISIBLE);
            }
            else {
                mLiIsTicketLayout.setVisibility(View.VISIBLE);
                mRatingRow.setVisibility(View.INVISIBLE);
            }
            button_favorite.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    button_favorite.startAnimation(bounce);
                    // Returning false lets the touch go on to the toggle's normal click handling,
                    // so the bounce plays in addition to the click.
                    return false;
                }
            });

            button_favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }
            });
            // By the time onClick runs, the toggle has already flipped its checked state. The
            // logged-out branch flips it back, then opens LoginActivity with the extra fav set to
            // 100.
            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    if (userSeassion.checkLogin()){
                        // Reading the token again here means a login finished after the holder was
                        // built is still used.
                        auth_token = "bearer " + userSeassion.getoldToken();

                        saveFavouriteItem(product, position, button_favorite);

                    }
                    else {

                        if(!button_favorite.isChecked())
                            button_favorite.setChecked(true);
                        else
                            button_favorite.setChecked(false);

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fav", 100);
                        mContext.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up,R.anim.slide_out_down);

                    }
                }
            });

        }
    }

    /**
     * Toggles the product in the shared wishlist. If validateFavItem finds and removes it, that is
     * the removal path. Otherwise the product is appended, marked Liked, checked and saved. Each
     * path calls the listener with "Favourite" exactly once.
     */
    public void saveFavouriteItem(Product product, final int position, final ToggleButton button_favorite) {



        // An empty list cannot contain the product, so it goes straight to the add path.
        if(DataController.WishListDataList.size() > 0){
            if(!validateFavItem(product,position,button_favorite)) {


                                User user = userSeassion.getProfile();
                                product.Liked = 1;
                                button_favorite.setChecked(true);

                                WishListID obj = new WishListID();
                                obj.ProductId =product.Id;
                                DataController.WishListDataList.add(obj);

                                // Adds pass true as the last argument to saveWishList; the removal
                                // in validateFavItem passes false.
                                downloadData.saveWishList(auth_token, "", product.Id, true);

            }
            else {
                mlistner.onTaskCompleted("Favourite");
                return;
            }

        }
        else
        {
            User obj = userSeassion.getProfile();
            product.Liked = 1;
            button_favorite.setChecked(true);

            WishListID obj1 = new WishListID();
            obj1.ProductId =product.Id;
            DataController.WishListDataList.add(obj1);
            downloadData.saveWishList(auth_token, "", product.Id, true);

        }
        mlistner.onTaskCompleted("Favourite");
    }

    /**
     * Changes state as well as checking it. It finds the first entry with this ProductId, removes
     * it, sends the removal, clears Liked, unchecks the toggle and returns true. It returns false
     * when the list is empty or has no match.
     */
    public boolean validateFavItem( Product product,int position,ToggleButton button_favorite) {

        if(DataController.WishListDataList.size() > 0) {

            int position1 = -1;
            for (int i=0; i<DataController.WishListDataList.size(); i++) {
                if(DataController.WishListDataList.get(i).ProductId.equals(product.Id))
                {
                    position1 = i;
                    break;
                }
            }
            if (position1 != -1) {

                DataController.WishListDataList.remove(position1);
                downloadData.saveWishList(auth_token, "", product.Id, false);
                product.Liked = 0;
                button_favorite.setChecked(false);
                return true;
            }

        }
        else
            return false;

        return false;

    }

    /**
     * Scales dp by the display density and truncates toward zero. For example, 5 dp at density
     * 2.75 is 13.75, which gives 13 px.
     */
    public static int getPixelsFromDPs(Context mContext, int dps) {
        Resources r = mContext.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

    /**
     * Keeps the caller's list reference and redraws every row, so later changes to that list show
     * on the next bind.
     */
    public void updateRecycleView(List<Product> products) {
        this.mProducts = products;
        notifyDataSetChanged();
    }

    public static String getCurrentTimeUsingCalendar() {
        Date date = Calendar.getInstance().getTime();
        // Local time as four-digit 24-hour text; "0905" becomes 905 once bind parses it.
        DateFormat dateFormat = new SimpleDateFormat("HHmm", Locale.US);
        return dateFormat.format(date);
    }

    /**
     * Converts "HH:mm:ss" to a 12-hour time with an hour from 1 to 12: "13:30:00" gives "1:30 PM",
     * "00:15:00" gives "12:15 AM". Unparsable input returns "".
     */
    public static String get24TimeTo12(String time) {
        String newTime = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss",Locale.US);
            Date date = dateFormat.parse(time);

            SimpleDateFormat dateFormat2 = new SimpleDateFormat("h:mm a",Locale.US);
            newTime = dateFormat2.format(date);
            newTime = newTime.replace("am","AM");
            newTime = newTime.replace("pm","PM");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }
    /**
     * Returns the piece after the first "T", so "...T18:30:00" gives "18:30:00". A string without
     * "T" throws ArrayIndexOutOfBoundsException.
     */
    public static  String getTime(String s){
            String[] splits = s.split("T");
            return splits[1];
    }


    /**
     * Turns the time after "T" into an HHmm integer, so "...T09:45:00" gives 945. A time that
     * cannot be parsed gives 0 after its stack trace is printed; a missing "T" throws, as in
     * getTime.
     */
    public static int getTimeInt(String s){
        String[] splits;
        splits = s.split("T");
        String time = splits[1];
        int newTime = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss",Locale.US);
            Date date = dateFormat.parse(time);

            SimpleDateFormat dateFormat2 = new SimpleDateFormat("HHmm",Locale.US);
            String s1 = dateFormat2.format(date);


            newTime = Integer.parseInt(s1);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }

    public static String getCurrentDate(){
        Date date = Calendar.getInstance().getTime();
        // Today's local date as yyyy-MM-dd.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        return dateFormat.format(date);
    }



    /**
     * Returns English weekday names to compare with OpeningHours.Day. DAY_OF_WEEK always holds one
     * of the seven constants, so the default branch cannot be reached.
     */
    public static  String currentDay(){
        Calendar calendar = Calendar.getInstance();
        switch (calendar.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY :
                return "Sunday";

            case Calendar.MONDAY :
                return "Monday";
            case Calendar.TUESDAY :
                return "Tuesday";
            case Calendar.WEDNESDAY :
                return "Wednesday";
            case Calendar.THURSDAY :
                return "Thursday";
            case Calendar.FRIDAY :
                return "Friday";
            case Calendar.SATURDAY :
                return "Saturday";

                default:
                    return "Sunday";
        }

    }


    public String formatDate(String s){

        // Turns yyyy-MM-dd text into an abbreviated English month and a two-digit day, and returns
        // null if parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.US);

        Date date = null;
        try {
            date = sdf.parse(s);
            return new SimpleDateFormat("MMM dd",Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

}

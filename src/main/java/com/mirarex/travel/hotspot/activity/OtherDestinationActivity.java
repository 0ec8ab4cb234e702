/*
 * Lets the user pick a destination, a date range, guest and room counts and a booking partner,
 * then opens PartnerActivity on a search URL built for that partner. The three picker screens are
 * started for a result with codes 110, 120 and 130, and onActivityResult writes their answers into
 * the shared fields CityUFI, checkInDate, checkOutDate and the count strings. The partner buttons
 * only set SelectedAgent and their highlight. clickSearch reads all of this state when the search
 * button is tapped. onCreate seeds the state from the launching intent, selects the "booking.com"
 * partner and fills the rooms text from the default counts.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.CitySearchList;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OtherDestinationActivity extends AppCompatActivity
{
    /**
     * Held so code inside clickSearch can use the activity as the Context for its intents.
     */
    private Context context = this;

    //UserSession
    private UserSeassion userSeassion;

    /**
     * Runs before onCreate, so the session is created here. The context returned by
     * LocaleHelper.onAttach, given the stored app language, becomes the base for every later
     * resource lookup, including the labels in setRoomValues.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        userSeassion = new UserSeassion(base);
        super.attachBaseContext(LocaleHelper.onAttach(base,userSeassion.getAppLanaguage()));
    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    @BindView(R.id.scrollerView)
    NestedScrollView scrollerView;

    @BindView(R.id.header_frame)
    RelativeLayout mHeaderFrame;

    @BindView(R.id.btn_booking_com)
    Button btnBookingCom;

    @BindView(R.id.btn_agoda)
    Button btnAgoda;

    @BindView(R.id.btn_hotels_com)
    Button btnHotelsCom;

    @BindView(R.id.txt_destination)
    TextView txtDestination;

    @BindView(R.id.txt_dates_range)
    TextView txtDatesRange;

    @BindView(R.id.txt_rooms)
    TextView txtRooms;

    //Variables
    private Alerts alerts;
    /**
     * Holds "booking.com", "agoda" or "hotels.com", set only by the three partner button handlers.
     * clickSearch switches on it, and the initial "" matches none of its cases.
     */
    private String SelectedAgent = "";
    /**
     * Comes from the launching intent or from the destination picker. The "booking.com" search
     * turns it into an int, so it must hold integer text by then.
     */
    private String CityUFI = "";
    /**
     * Null until the date picker returns. clickSearch parses both dates with the pattern "dd MMM
     * yyyy".
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * Counts are kept as strings because they go unchanged into the SelectRoomActivity extras and
     * the URL query parameters.
     */
    private String adultCount = "2";
    private String childCount = "0";
    private String roomCount = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_destination);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Must follow setContentView, because binding looks the annotated views up in the window
        // that the layout has just filled.
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        changeStatusBarColor();

        // Moves the app bar to the top of its parent's drawing order, so sibling views do not
        // cover it.
        mAppBar.bringToFront();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The slide animation is set right after finish so that it replaces the default
                // exit transition.
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        Intent getExtras = getIntent();

        if (getExtras != null)
        {
            String cityName = getExtras.getStringExtra(Constant.KEY_SUBCAT);
            CityUFI = getExtras.getStringExtra(Constant.KEY_CITY_UFI);

            // Replaces each CRLF in the city name with a space so the destination shows on one
            // line, for example "A\r\nB" becomes "A B".
            if (cityName.contains("\r\n"))
            {
                String newCityName = cityName.replace("\r\n", " ");
                txtDestination.setText(newCityName);
            }
            else
            {
                txtDestination.setText(cityName);
            }
        }

        // Calling the handler directly highlights the first partner and sets SelectedAgent, so a
        // search without any partner tap uses "booking.com".
        clickBtnBbookingCom();

        // With the defaults this shows "2 x <adult label> 1 x <room label> ". The child part is
        // skipped because its count is "0".
        setRoomValues(adultCount,childCount,roomCount);
    }

    private void changeStatusBarColor()
    {
        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // This call replaces the flags set two lines above, so the layout ends up drawn under
            // the transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Each of the three partner handlers gives its own button the selected background and resets
     * the other two, so exactly one partner looks selected after any tap.
     */
    @OnClick(R.id.btn_booking_com)
    public void clickBtnBbookingCom()
    {
        btnBookingCom.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        btnAgoda.setBackground(getResources().getDrawable(R.drawable.layout_border));
        btnHotelsCom.setBackground(getResources().getDrawable(R.drawable.layout_border));

        SelectedAgent = "booking.com";
    }

    @OnClick(R.id.btn_agoda)
    public void clickBtnAgoda()
    {
        btnAgoda.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        btnBookingCom.setBackground(getResources().getDrawable(R.drawable.layout_border));
        btnHotelsCom.setBackground(getResources().getDrawable(R.drawable.layout_border));

        SelectedAgent = "agoda";
    }

    @OnClick(R.id.btn_hotels_com)
    public void clickBtnHotelsCom()
    {
        btnHotelsCom.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        btnAgoda.setBackground(getResources().getDrawable(R.drawable.layout_border));
        btnBookingCom.setBackground(getResources().getDrawable(R.drawable.layout_border));

        SelectedAgent = "hotels.com";
    }

    /**
     * Request code 110 is the one onActivityResult checks to read the chosen city.
     */
    @OnClick(R.id.txt_destination)
    public void clickDestination()
    {
        startActivityForResult(new Intent(OtherDestinationActivity.this, DestinationSearchActivity.class),
                110);

        overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
    }

    @OnClick(R.id.txt_dates_range)
    public void clickDatesRange()
    {
        // The current dates, possibly null, are passed so the picker can open on the existing
        // range. Its reply arrives under code 120.
        Intent intent = new Intent(OtherDestinationActivity.this, SelectDateRangeActivity.class);

        intent.putExtra(Constant.KEY_SELECT_DATE1, checkInDate);
        intent.putExtra(Constant.KEY_SELECT_DATE2, checkOutDate);

        startActivityForResult(intent, 120);

        overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
    }

    @OnClick(R.id.txt_rooms)
    public void clickRooms()
    {
        // The current counts are sent so the room picker starts from them. The reply arrives under
        // code 130.
        Intent intent = new Intent(OtherDestinationActivity.this, SelectRoomActivity.class);

        intent.putExtra(Constant.KEY_ADULT_VALUE, adultCount);
        intent.putExtra(Constant.KEY_CHILD_VALUE, childCount);
        intent.putExtra(Constant.KEY_ROOM_VALUE, roomCount);

        startActivityForResult(intent, 130);

        overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
    }

    /**
     * Builds the selected partner's search URL from the shared fields. The URL goes to
     * PartnerActivity as the "url" extra and the partner name as the "title" extra, which that
     * activity reads in onCreate.
     */
    @OnClick(R.id.btn_search)
    public void clickSearch()
    {
        switch (SelectedAgent)
        {
            case "booking.com":

                int mCityUFI = Integer.valueOf(CityUFI);

                String checkInYear = "", checkInMonth = "", checkInDay = "";
                String checkOutYear = "", checkOutMonth = "", checkOutDay = "";

                // The display pattern must match the date strings stored from the date picker, or
                // parsing throws.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                try
                {
                    // A null date becomes "", which fails to parse. The catch then leaves the
                    // year, month and day strings empty, and they are sent as empty parameters.
                    Date dateCheckIn = sdf.parse(checkInDate == null ? "" : checkInDate);
                    // "yyyy-M-d" drops zero padding before the split on "-", so a day written "07"
                    // becomes "7" and the month "Mar" becomes "3".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.US);
                    String newCheckInDate = simpleDateFormat.format(dateCheckIn);

                    String[] split = newCheckInDate.split("-");

                    checkInYear = split[0];
                    checkInMonth = split[1];
                    checkInDay = split[2];

                } catch (ParseException e)
                {
                    e.printStackTrace();
                }

                try
                {
                    // Check-out uses a separate try, so a bad check-out date still leaves the
                    // check-in parts filled.
                    Date dateCheckOut = new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(checkOutDate == null ? "" : checkOutDate);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.US);
                    String newCheckOutDate = simpleDateFormat.format(dateCheckOut);

                    String[] split = newCheckOutDate.split("-");

                    checkOutYear = split[0];
                    checkOutMonth = split[1];
                    checkOutDay = split[2];

                } catch (ParseException e)
                {
                    e.printStackTrace();
                }

                String strAdultCount = adultCount;
                String strChildCount = childCount;
                String strRoomCount = roomCount;

                Uri.Builder builder = new Uri.Builder();

                builder.scheme("https")
                        .authority("www.booking.com")
                        .appendPath("searchresults.en.html")
                        .appendQueryParameter("aid", "YOUR_BOOKING_AFFILIATE_ID")
                        .appendQueryParameter("city", String.valueOf(mCityUFI))
                        .appendQueryParameter("checkin_year", checkInYear)
                        .appendQueryParameter("checkin_month", checkInMonth)
                        .appendQueryParameter("checkin_monthday", checkInDay)
                        .appendQueryParameter("checkout_year", checkOutYear)
                        .appendQueryParameter("checkout_month", checkOutMonth)
                        .appendQueryParameter("checkout_monthday", checkOutDay)
                        .appendQueryParameter("group_adults", strAdultCount)
                        .appendQueryParameter("group_children", strChildCount)
                        .appendQueryParameter("no_rooms", strRoomCount);

                String strUrl = builder.build().toString();

                Intent intent = new Intent(context, PartnerActivity.class);
                intent.putExtra("url", strUrl);
                intent.putExtra("title", SelectedAgent);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
                break;

            case "agoda":

                String newCheckInDate = "", newCheckOutDate = "";

                try
                {
                    // Both dates share one try: if check-in fails to parse, check-out is never
                    // converted and both stay "".
                    SimpleDateFormat fr = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                    Date CheckInDate = fr.parse(checkInDate == null ? "" : checkInDate);
                    Date CheckOutDate = fr.parse(checkOutDate == null ? "" : checkOutDate);

                    // This branch uses zero-padded "yyyy-MM-dd", so March becomes "03", unlike the
                    // unpadded form in the "booking.com" branch.
                    SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                    newCheckInDate = to.format(CheckInDate);
                    newCheckOutDate = to.format(CheckOutDate);

                } catch (ParseException e)
                {
                    e.printStackTrace();
                }

                Uri.Builder agodaBuilder = new Uri.Builder();

                agodaBuilder.scheme("https")
                        .authority("www.agoda.com")
                        .appendPath("en-gb")
                        .appendPath("search")
                        .appendQueryParameter("pcs", "1")
                        .appendQueryParameter("cid", "YOUR_AGODA_CID")
                        .appendQueryParameter("city", "14370")
                        .appendQueryParameter("checkIn", newCheckInDate)
                        .appendQueryParameter("checkOut", newCheckOutDate)
                        .appendQueryParameter("adults", adultCount)
                        .appendQueryParameter("children", childCount)
                        .appendQueryParameter("rooms", roomCount);

                String agodaUrl = agodaBuilder.build().toString();

                Intent intent_ag = new Intent(context, PartnerActivity.class);
                intent_ag.putExtra("url", agodaUrl);
                intent_ag.putExtra("title", SelectedAgent);
                startActivity(intent_ag);
                overridePendingTransition(R.anim.slide_up, R.anim.stay);

                break;

            case "hotels.com":
                break;
        }
    }

    /**
     * Each block acts only on its own request code with RESULT_OK. A cancelled picker leaves the
     * state and the labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 110 && resultCode == RESULT_OK)
        {
            // The returned city supplies both the shown name and the UFI that the "booking.com"
            // search later turns into an int.
            CitySearchList cityResult = data.getParcelableExtra(Constant.KEY_RES_CITY);

            txtDestination.setText(cityResult.cityName);

            try
            {
                CityUFI = String.valueOf(cityResult.cityUFI);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (requestCode == 120 && resultCode == RESULT_OK)
        {
            // The dates are stored exactly as returned, and clickSearch parses this same text
            // later.
            checkInDate = data.getStringExtra(Constant.KEY_SELECT_DATE1);
            checkOutDate = data.getStringExtra(Constant.KEY_SELECT_DATE2);

            //DateRange
            txtDatesRange.setText(checkInDate.concat(" - ").concat(checkOutDate));
        }

        if (requestCode == 130 && resultCode == RESULT_OK)
        {
            adultCount = data.getStringExtra(Constant.KEY_ADULT_VALUE);
            childCount = data.getStringExtra(Constant.KEY_CHILD_VALUE);
            roomCount = data.getStringExtra(Constant.KEY_ROOM_VALUE);

            // The fields are updated first so that later pickers and searches use the new counts,
            // and then the label is rebuilt.
            setRoomValues(adultCount,childCount,roomCount);
        }
    }

    /**
     * Appends an "N x label " piece for each count that is neither "0" nor "". Every piece ends
     * with a space, so the text has a trailing space, and all-zero counts give empty text. For
     * example "2", "1", "1" gives "2 x <adult> 1 x <child> 1 x <room> ".
     */
    private void setRoomValues(String adultVal,String childVal,String roomVal)
    {
        String strVal = "";

        if (adultVal.equals("0") || adultVal.equals(""))
        {
            // The log call is the only action for a skipped count.
            Log.d("check", "check");
        }
        else
        {
            strVal = adultVal.concat(" x ").concat(getResources()
                    .getString(R.string.txt_adult).concat(" "));
        }

        if (childVal.equals("0") || childVal.equals(""))
        {
            Log.d("check", "check");
        }
        else
        {
            strVal = strVal + childVal.concat(" x ").concat(getResources()
                    .getString(R.string.txt_child).concat(" "));
        }

        if (roomVal.equals("0") || roomVal.equals(""))
        {
            Log.d("check", "check");
        }
        else
        {
            strVal = strVal + roomVal.concat(" x ").concat(getResources()
                    .getString(R.string.txt_room).concat(" "));
        }

        txtRooms.setText(strVal);
    }
}

/*
 * Lets the user pick a booking date for a product received in the launching intent, then routes to
 * the next booking screen. onCreate narrows the calendar: the minimum date starts one day before
 * today, the first package option's start and end dates tighten the range, block dates are
 * disabled, and weekdays missing from the opening hours are disabled for twelve months. A day
 * click repeats these checks on the selected fields and, only if none fails, starts a download
 * chain whose results come back through onTaskCompleted by route name. checkUserDataAndGoNext then
 * opens the voucher screen or the bookings screen, depending on whether the stored profile is
 * complete.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.OrderPosting.Order;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DownloadData is created with this activity as its listener, so download results arrive in
 * onTaskCompleted.
 */
public class CalendarBookingActivity extends BaseActivity implements OnTaskCompleted{

    // Context
    private Context context = this;

    //CHECK PROFILE DATA
    private String LanguageID;
    private DownloadData downloadData;
    /**
     * Holds the old token with a "bearer " prefix; it is used only for the salutation download,
     * while getUserDetails(String) adds its own prefix to the raw token.
     */
    private String auth_token;
    private UserSeassion userSeassion;

    //Progress Dialog
    private Dialog dialog;

    //Alerts
    private Alerts alerts;


    // Product
    public Product product;
    @BindView(R.id.img_calender)
    ImageView img_calender;
    @BindView(R.id.txt_date_changes)
    TextView txt_date_changes;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * Block dates from the product, used by the click check and merged with the weekday dates in
     * disableAllDate; replaced by a new list only when the product has any block dates.
     */
    private List<Calendar> disabledDates = new ArrayList<>();
    private Calendar select;

    /**
     * Both strings are set on every day click and read later by onTaskCompleted and
     * checkUserDataAndGoNext, so they hold the last clicked day, even one that was then rejected.
     */
    private String selected_date = null;
    private String display_selected_date = null;

    @BindView(R.id.main_content)
    ConstraintLayout mainContent;
    /**
     * Formatted bounds of the first package option, null when there is no such option,
     * isNoExpiryDate is set, or formatDate2 returns null; the click handler applies a bound only
     * when its string is non-null.
     */
    private String nExpDate;
    private String nStartDate;
    /**
     * Midnight Date values parsed back from those strings and compared against the clicked day.
     */
    private Date dExpDate;
    private Date dStartDate;

    /**
     * All seven weekday constants, 1 for Sunday to 7 for Saturday; the open weekdays are removed
     * below, so only closed ones remain.
     */
    private List<Integer> calendarDays = new ArrayList<>();
    /**
     * Weekday constants that appear in the product's opening hours.
     */
    private List<Integer> availableDays = new ArrayList<>();
    /**
     * Closed weekdays checked on each click; stays empty, so no weekday is blocked, when the
     * product has no opening hours.
     */
    private List<Integer> dissableDays = new ArrayList<>();

    @SuppressLint({"SetTextI18n", "SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds view
        setContentView(R.layout.activity_calendar_booking);
        // Must follow setContentView, because the binding looks up the views by id in the window's
        // layout.
        ButterKnife.bind(this);

        // Toolbar
        setSupportActionBar(mToolbar);

        //portrait mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Title
        mTitle.setText(R.string.select_a_booking_date);
        // Works only after setSupportActionBar above; the built-in title is hidden because
        // toolbar_title shows it.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Back button
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
        downloadData = new DownloadData(context, this);
        auth_token = "bearer " + userSeassion.getoldToken();

        dialog = new Dialog(this);
        // requestFeature must come before the dialog's content view is set, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        alerts = new Alerts();


        calendarDays.add(Calendar.SUNDAY);
        calendarDays.add(Calendar.MONDAY);
        calendarDays.add(Calendar.TUESDAY);
        calendarDays.add(Calendar.WEDNESDAY);
        calendarDays.add(Calendar.THURSDAY);
        calendarDays.add(Calendar.FRIDAY);
        calendarDays.add(Calendar.SATURDAY);

        // The minimum date and the first page shown both start one day before today; a package
        // option's start date may replace both below.
        int min_Date_of_month = 1;
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DAY_OF_MONTH, -min_Date_of_month);
        try {
            Calendar calendaIn = Calendar.getInstance();
            calendaIn.add(Calendar.DAY_OF_MONTH, -min_Date_of_month);
            // setDate declares OutOfDateRangeException; it is only printed here, leaving the
            // calendar on its default page.
            calendarView.setDate(calendaIn);
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }
        calendarView.setMinimumDate(minDate);
        calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left_white));

        Intent receive_intent = getIntent();

        if (receive_intent != null) {
            // Without a product none of the range, block date or weekday limits below are applied,
            // so only the minimum of yesterday holds.
            product = receive_intent.getParcelableExtra(Constant.KEY_PRODUCT);

            if (product != null) {

                // Validity range of the first package option
                if (product.PackageOptionList != null && product.PackageOptionList.size() > 0) {
                    if (product.PackageOptionList.get(0).packageOptions != null
                            && product.PackageOptionList.get(0).packageOptions.size() > 0) {

                        // An option flagged with no expiry date leaves both bounds unset.
                        if (!(product.PackageOptionList.get(0)).packageOptions.get(0).isNoExpiryDate) {

                            // Timestamps are split at "T" so index 0 holds the yyyy-MM-dd date
                            // part.
                            String[] part2 = product.PackageOptionList.get(0).packageOptions.get(0).endDate.split("T");
                            String[] part3 = product.PackageOptionList.get(0).packageOptions.get(0).startDate.split("T");

                            // formatDate2 turns yyyy-MM-dd into dd MMM yyyy, or returns null for
                            // its one special value or unparsable text; null skips that bound
                            // below.
                            nExpDate = formatDate2(part2[0]);
                            nStartDate = formatDate2(part3[0]);

                            if (nExpDate != null) {
                                try {
                                    // Parsing the formatted string yields midnight local time of
                                    // the end day, which the click check uses.
                                    dExpDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(nExpDate);
                                    Date currentDate = new Date(); // Current date/time
                                    Calendar calendar = Calendar.getInstance();

                                    String[] part = part2[0].split("-");
                                    // Calendar months are zero-based, so a month part of 7 becomes
                                    // index 6; the maximum date comes from the raw date part, not
                                    // from dExpDate.
                                    calendar.set(Integer.parseInt(part[0]), (Integer.parseInt(part[1])) - 1, Integer.parseInt(part[2]));
                                    calendarView.setMaximumDate(calendar);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (nStartDate != null) {

                                try {
                                    dStartDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(nStartDate);
                                    Date currentDate = new Date(); // Current date/time
                                    Calendar Dcalendar = Calendar.getInstance();
                                    Calendar calendar = Calendar.getInstance();

                                    String[] part = part3[0].split("-");

                                    int mDate = Integer.parseInt(part[2]);

                                    Calendar c = Calendar.getInstance();
                                    int System_date = c.get(Calendar.DAY_OF_MONTH);


                                    // If the start date is earlier than today, today is used
                                    // instead. For example, start on the 5th and today the 20th
                                    // of the same month gives day 20.
                                    Dcalendar.set(Integer.parseInt(part[0]), (Integer.parseInt(part[1])) - 1, Integer.parseInt(part[2]));
                                    if (Dcalendar.before(c)) {
                                        Dcalendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), System_date);
                                    }

                                    // mDate - (mDate + 1) is always -1 (for day 10, 10 - 11), so
                                    // the minimum date ends up one day before the start date or
                                    // before today.
                                    Dcalendar.add(Calendar.DAY_OF_MONTH, mDate - (mDate + 1));

                                    try {
                                        calendar.set(Integer.parseInt(part[0]), (Integer.parseInt(part[1])) - 1, Integer.parseInt(part[2]));
                                        // The same pattern gives -2: the first page shown is two
                                        // days before the start date, with no clamp to today.
                                        calendar.add(Calendar.DAY_OF_MONTH, mDate - (mDate + 2));
                                        calendarView.setDate(calendar);
                                    } catch (OutOfDateRangeException e) {
                                        e.printStackTrace();
                                    }
                                    // Replaces the yesterday minimum set earlier.
                                    calendarView.setMinimumDate(Dcalendar);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Each block date keeps only its yyyy-MM-dd part and becomes a Calendar carrying
                // the current time of day; the click handler compares by formatted date, so that
                // time part does not matter.
                if (product.BlockDates.size() > 0) {
                    disabledDates = new ArrayList<>();
                    for (BlockDate blockDate : product.BlockDates) {
                        String present = blockDate.BlockDate.split("T")[0];
                        String[] splt = present.split("-");

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(splt[0]), (Integer.parseInt(splt[1])) - 1, Integer.parseInt(splt[2]));
                        disabledDates.add(calendar);
                    }
                }



                if (product.openingHours != null && product.openingHours.size() > 0) {
                    for (OpeningHours disable : product.openingHours) {
                        // currentDay maps any name outside the seven English day names to SUNDAY,
                        // so such an entry counts as an open Sunday.
                        if (!Arrays.asList(availableDays).contains(currentDay(disable.Day)))
                            availableDays.add(currentDay(disable.Day));
                    }

                    // removeAll drops every listed weekday, so repeats in availableDays change
                    // nothing.
                    if (availableDays != null && availableDays.size() > 0)
                        calendarDays.removeAll(availableDays);

                    // The two fields now share one list object. Example: opening hours for Monday
                    // to Friday leave [1, 7], Sunday and Saturday, as closed days.
                    dissableDays = calendarDays;
                    System.out.println("disableDate" + new Gson().toJson(dissableDays));
                    // With opening hours, block dates are merged into the weekday dates; without
                    // them, only block dates are disabled.
                    disableDaysByOpeningHours();
                } else {
                    calendarView.setDisabledDays(disabledDates);
                }
            }



            // Not open ticket
            if (product != null && product.PackageOptionList != null && product.PackageOptionList.size() > 0
                    && product.PackageOptionList.get(0).packageOptions != null
                    && product.PackageOptionList.get(0).packageOptions.size() > 0
                    && !product.PackageOptionList.get(0).packageOptions.get(0).isOpenTicket) {
                // When the first package option is not an open ticket, the red calendar icon and
                // the lbl_selected_date_no_changes text are shown.
                img_calender.setImageDrawable(getResources().getDrawable(R.drawable.ic_calender_red));
                txt_date_changes.setText(getResources().getString(R.string.lbl_selected_date_no_changes));
            }
        }

        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {

                // When paging back lands on the current month, the white arrow set at startup is
                // restored. The month and the year are compared.
                Calendar current = Calendar.getInstance(TimeZone.getDefault());
                int currentMonth = current.get(Calendar.MONTH) + 1;
                int showingMonth = calendarView.getCurrentPageDate().get(Calendar.MONTH) + 1;

                if (currentMonth == showingMonth && current.get(Calendar.YEAR) == calendarView.getCurrentPageDate().get(Calendar.YEAR)) {
                    calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left_white));
                }
            }
        });


        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Any forward move swaps in the other arrow drawable; only returning to the
                // current month restores the white one.
                calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left));
            }
        });


        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {

                // Each check below can only set the flag, never clear it; the day passes only if
                // none of them sets it.
                boolean disabled_boolean = false;

                // This is the clicked day
                select = eventDay.getCalendar();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                selected_date = simpleDateFormat.format(select.getTime());

                SimpleDateFormat simpleDateFormat_display = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                display_selected_date = simpleDateFormat_display.format(select.getTime());

                // Dates are compared as yyyy-MM-dd strings, so each stored Calendar's time of day
                // is ignored; this list holds block dates only, and closed weekdays are checked
                // further down.
                for (Calendar cal : disabledDates) {
                    String date_selected = simpleDateFormat.format(cal.getTime());
                    if (date_selected.equals(selected_date)) {
                        disabled_boolean = true;
                    }
                }

                try {
                    Date d1 = simpleDateFormat.parse(selected_date);
                    Date currentDate = new Date(); // Current date/time

                    // d1 is midnight of the clicked day, so now is after it for today too;
                    // formatDate turns Date.toString() output back into yyyy-MM-dd, and a match
                    // means today, which stays allowed while earlier days are rejected.
                    if (currentDate.after(d1)) {
                        if (!formatDate(currentDate.toString()).equals(selected_date)) {
                            disabled_boolean = true;
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


                if (nExpDate != null || nStartDate != null) {
                    try {
                        Date d1 = simpleDateFormat.parse(selected_date);
                        Date currentDate = new Date(); // Current date/time
                        // Both sides are midnight, so the end day itself passes and the day after
                        // fails, and any day before the start fails; a set string whose Date is
                        // null throws and is caught below.
                        if ((nExpDate != null && d1.after(dExpDate)) || (nStartDate != null && dStartDate.after(d1))) {
                            disabled_boolean = true;
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // The day is rebuilt from the string to read its weekday, 1 for Sunday to 7 for
                // Saturday.
                String[] part = selected_date.split("-");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(part[0]), (Integer.parseInt(part[1])) - 1, Integer.parseInt(part[2]));

                int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

                // This weekday check also rejects closed days beyond the twelve months marked as
                // disabled on the calendar.
                if (dissableDays != null && dissableDays.size() > 0) {
                    for (int days : dissableDays) {
                        if (day_of_week == days) {
                            disabled_boolean = true;
                        }
                    }
                }
                // Starts the chain: salutations are downloaded first when none are cached, then
                // user details, with results continuing in onTaskCompleted.
                if (!disabled_boolean)
                    getUserDetails();
            }
        });
        changeStatusBarColor();
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#24BBEA"));
        }
    }

    /**
     * Converts text in the Date.toString() layout (weekday, month, day, time, zone, year) into
     * yyyy-MM-dd; returns null when the text does not parse.
     */
    public String formatDate(String unformattedDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        try {
            Date d1 = simpleDateFormat.parse(unformattedDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String formatedDate = dateFormat.format(d1);
            return formatedDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the bookings screen, request 112, closes this screen, passing back -1
        // (Activity.RESULT_OK) as the result code and under "result"; returns from the voucher
        // screen, request 111, do nothing here.
        if(requestCode == 112) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result",-1);
            setResult(-1,returnIntent);
            finish();
        }
    }

    /**
     * Adds a time part to a yyyy-MM-dd date; "s" means seconds in SimpleDateFormat, so "sss"
     * prints the seconds padded to three digits, 000 for the midnight parsed here.
     */
    public String formatDefDate(String unformattedDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date d1 = simpleDateFormat.parse(unformattedDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss", Locale.US);
            String formatedDate = dateFormat.format(d1);
            return formatedDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Matches English day names exactly, case included, to Calendar weekday constants; any other
     * name falls back to SUNDAY, and a null name makes the String switch throw
     * NullPointerException.
     */
    public static int currentDay(String dayName) {
        switch (dayName) {
            case "Sunday":
                return Calendar.SUNDAY;
            case "Monday":
                return Calendar.MONDAY;
            case "Tuesday":
                return Calendar.TUESDAY;
            case "Wednesday":
                return Calendar.WEDNESDAY;
            case "Thursday":
                return Calendar.THURSDAY;
            case "Friday":
                return Calendar.FRIDAY;
            case "Saturday":
                return Calendar.SATURDAY;
            default:
                return Calendar.SUNDAY;

        }
    }

    /**
     * Turns the closed weekdays into concrete dates over twelve calendar months and passes them to
     * disableAllDate.
     */
    private void disableDaysByOpeningHours() {
        List<Date> dates = new ArrayList<>();
        List<Calendar> disableDates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Tomorrow, then the 1st: this gives the 1st of the current month, except on a month's
        // last day, when tomorrow falls in the next month and that month's 1st is used.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        for (int currentMonth = 0; currentMonth < 12; currentMonth++) {
            int month = calendar.get(Calendar.MONTH);
            // Walks day by day until the month changes, so each pass covers one whole month and
            // leaves calendar on the next month's 1st.
            while (calendar.get(Calendar.MONTH) == month) {

                int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

                for (int days : dissableDays) {
                    if (day_of_week == days) {
                        Date dt = calendar.getTime();
                        dates.add(dt);

                        // A separate Calendar is built from the formatted date because calendar
                        // itself keeps moving; the copy carries the current time of day.
                        String date_selected = simpleDateFormat.format(calendar.getTime());
                        String[] part = date_selected.split("-");
                        Calendar calendarNew = Calendar.getInstance();
                        calendarNew.set(Integer.parseInt(part[0]), (Integer.parseInt(part[1])) - 1, Integer.parseInt(part[2]));
                        disableDates.add(calendarNew);
                    }
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        disableAllDate(disableDates);
    }

    private void disableAllDate(List<Calendar> dates) {

        List<Calendar> disableDate = new ArrayList<>();

        if (dates != null && dates.size() > 0)
            disableDate.addAll(dates);

        if (disabledDates != null && disabledDates.size() > 0)
            disableDate.addAll(disabledDates);

        // One list holding both the weekday dates and the block dates is handed to the calendar in
        // a single call.
        calendarView.setDisabledDays(disableDate);
    }


    public String formatDate2(String unformattedDate) {

        // This one literal maps to null, so the caller sets no bound for it.
        if (!unformattedDate.equals("1900-01-01")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date d1 = simpleDateFormat.parse(unformattedDate);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String formatedDate = dateFormat.format(d1);
                return formatedDate;
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onTaskCompleted(String apiroute) {
        switch (apiroute) {

            case "ticket_qty_checked": {
                dialog.dismiss();

                if (DataController.ticketQtyCheck != null) {
                    // When quantity is available, both date strings go on to the bookings screen
                    // under request 112; otherwise the check's message is shown as an info alert.
                    if (DataController.ticketQtyCheck.Availablity) {

                        Intent intent = new Intent(this, SaveToMyBookingsActivity.class);
                        intent.putExtra(Constant.KEY_PRODUCT, product);
                        intent.putExtra("bookingDate_show", display_selected_date);
                        intent.putExtra("bookingDate", selected_date);
                        startActivityForResult(intent, 112);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        alerts.showInfo(mainContent, String.valueOf(DataController.ticketQtyCheck.Message));
                    }
                }
            }
            break;

            case "profile": {
                // User details have arrived, so the profile check picks the next screen.
                checkUserDataAndGoNext();
            }
            break;

            case "Salutation_data": {
                // The raw token is passed because getUserDetails(String) adds the "bearer " prefix
                // itself.
                getUserDetails(userSeassion.getoldToken());
            }
        }
    }

    private void getUserDetails() {
        // Skips the salutation download when DataController already holds a non-empty list.
        if (DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
            getUserDetails(userSeassion.getoldToken());
        } else {
            downloadData.GetSalutationList(auth_token, LanguageID);
        }
    }

    private void checkUserDataAndGoNext() {
        // A complete profile fills an Order from the stored contact fields, using the billing
        // email for both email fields, and opens the voucher screen under request 111 without the
        // yyyy-MM-dd date; an incomplete one opens the bookings screen under request 112 with both
        // date strings.
        if (validatePersonalInfo()) {
            userSeassion = new UserSeassion(context);

            User user = userSeassion.getProfile();

            Order voucher = new Order();
            voucher.Email = user.getUserBillingEmail();
            voucher.CountryId = user.getUserCountryId();
            voucher.CustomerName = user.getUserName();
            voucher.PhoneNo = user.getUserMobile();
            voucher.SalutationId = user.getUserSaluationId();
            voucher.BillingEmail = user.getUserBillingEmail();

            // Forward
            Intent intent = new Intent(this, SaveVoucherActivity.class);
            intent.putExtra(Constant.KEY_PRODUCT, product);
            intent.putExtra("bookingDate_show", display_selected_date);
            intent.putExtra(Constant.KEY_VOUCHER, voucher);
            startActivityForResult(intent,111);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {

            Intent intent = new Intent(this, SaveToMyBookingsActivity.class);
            intent.putExtra(Constant.KEY_PRODUCT, product);
            intent.putExtra("bookingDate_show", display_selected_date);
            intent.putExtra("bookingDate", selected_date);
            startActivityForResult(intent,112);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    public void getUserDetails(String token) {
        // Download user details
        downloadData.getUserDetails("bearer " + token);
    }

    /**
     * Validate personal informations
     * Personal informations should not be empty
     */
    private boolean validatePersonalInfo() {
        // Fields are checked in order and the first empty one returns false; every getter must
        // return non-null, since length() is called on it, and the billing email must also pass
        // isEmailValid.
        UserSeassion userSeassion = new UserSeassion(context);
        // Current user
        User user = userSeassion.getProfile();

        if (user.getUserSaluationId().length() == 0) {

            return false;
        } else if (user.getUserName().length() == 0) {

            return false;
        } else if (user.getUserCountryCode().length() == 0) {

            return false;
        } else if (user.getUserCountry().length() == 0) {

            return false;
        } else if (user.getUserMobile().length() == 0) {

            return false;
        } else if (user.getUserBillingEmail().length() == 0) {

            return false;
        } else if (!isEmailValid(user.getUserBillingEmail())) {

            return false;
        } else {

            return true;
        }
    }

    /**
     * Validate email address
     */
    public static boolean isEmailValid(String email) {
        // Local part of letters, digits and ._%+-, then @, a domain of letters, digits, dots and
        // hyphens, then a dot and 1 to 9 letters; with ^ and $, find() needs the whole string to
        // match, so text with no dot and letters after the domain fails.
        String regex = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{1,9}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.find();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so the next salutation download uses the current language
        // setting.
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
    }
}

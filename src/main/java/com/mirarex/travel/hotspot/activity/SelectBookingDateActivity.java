/*
 * Lets the user pick a booking date for a product passed in the intent, then choose one of its
 * package options, which opens BookingOptionActivity. onCreate reads the product and fills the
 * option list. It disables calendar days that are block dates or fall on weekdays without opening
 * hours, and when an existing cart entry is being edited it preselects that entry's ticket date.
 * The day-click listener repeats those checks and adds a past-date check; only an accepted day
 * updates selected_date and display_selected_date, which OnClickRecyclerItem forwards. A RESULT_OK
 * from the option screen is passed back to this screen's caller, and this screen then closes.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.applandeo.materialcalendarview.utils.DateUtils;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.BookingOptionAdapter;
import com.mirarex.travel.hotspot.dbhandler.OrderDbHandler;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductPackages;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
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

/**
 * Implements RecyclerItemClick so that taps on adapter rows reach OnClickRecyclerItem.
 */
public class SelectBookingDateActivity extends BaseActivity implements OnTaskCompleted, RecyclerItemClick {

    @BindView(R.id.rv_package_option)
    RecyclerView RvPackageOption;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.no_booking_options)
    RelativeLayout rlNoDataFound;
    @BindView(R.id.calender_view)
    RelativeLayout calenderView;
    @BindView(R.id.img_calender)
    ImageView img_calender;
    @BindView(R.id.txt_date_changes)
    TextView txt_date_changes;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.date_parent)
    CoordinatorLayout date_parent;
    @BindView(R.id.date_checked)
    CheckBox cbDateClicked;
    @BindView(R.id.date_row)
    LinearLayout RlDateRow;
    /**
     * The cart entry being edited, read from KEY_EDIT_CART; when it is non-null it preselects the
     * package and date and is forwarded to the option screen.
     */
    public Cart editingCartDetail;
    public Product product;
    @BindView(R.id.txt_selected_date)
    TextView txtSelectedDate;

    Animation animSlideUp, animSlideDown;
    Dialog dialog;
    View view;
    UserSeassion userSeassion;
    private Alerts alerts;
    private BookingOptionAdapter mBookingOptionAdapter;
    private int positionOfProduct;

    private Context context = this;
    /**
     * selected_date holds the accepted day as yyyy-MM-dd and display_selected_date holds the same
     * day as "MMM dd, yyyy"; both stay null until a click is accepted.
     */
    private String selected_date = null;
    private String display_selected_date = null;
    private Date dExpDate;
    private String nExpDate;
    /**
     * Holds only the product's block dates; disableAllDate merges the weekday-derived days into a
     * separate local list, so this field never contains them.
     */
    private List<Calendar> disabledDates = new ArrayList<>();
    private Calendar select;
    /**
     * calendarDays starts as every Calendar DAY_OF_WEEK value (1 = SUNDAY through 7 = SATURDAY),
     * and onCreate removes the open weekdays from it; dissableDays then refers to this same list.
     */
    private List<Integer> calendarDays = new ArrayList<>();
    private List<Integer> availableDays = new ArrayList<>();
    private List<Integer> dissableDays = new ArrayList<>();
    int calenderExpMonth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_booking_date);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mTitle.setText(R.string.title_booking_option);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("testBackPress");
                onBackPressed();
            }
        });

        calendarDays.add(1);
        calendarDays.add(2);
        calendarDays.add(3);
        calendarDays.add(4);
        calendarDays.add(5);
        calendarDays.add(6);
        calendarDays.add(7);


        view = view;
        animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_calender_down);
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_calender_up);

        calenderView.setVisibility(View.VISIBLE);
        cbDateClicked.setEnabled(false);
        userSeassion = new UserSeassion(context);
        alerts = new Alerts();

        // The calendar's minimum date is yesterday; any past day that still reaches the click
        // handler is rejected there by the before-today check.
        Calendar candexMin = Calendar.getInstance();
        candexMin.add(Calendar.DATE, -1);

        try {
            Calendar setDate = Calendar.getInstance();
            setDate.add(Calendar.DATE, -1);
            // The library throws OutOfDateRangeException for a date outside its range; here it is
            // only logged, so the calendar keeps its default page.
            calendarView.setDate(setDate);
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }
        calendarView.setMinimumDate(candexMin);

        LinearLayoutManager LayoutManager = new LinearLayoutManager(context);
        RvPackageOption.setLayoutManager(LayoutManager);


        //Get intent data if avaliable
        Intent intent = getIntent();
        if (intent != null) {
            product = intent.getParcelableExtra(Constant.KEY_PRODUCT);

            if (product != null) {
                String[] separated_expire_date = product.ExpireDate.split("T");

                // Without package options the empty-state layout is shown instead of the list, and
                // no adapter is created.
                if (product.PackageOptionList.size() > 0) {
                    RvPackageOption.setVisibility(View.VISIBLE);
                    mBookingOptionAdapter = new BookingOptionAdapter(this, product.PackageOptionList);
                    RvPackageOption.setAdapter(mBookingOptionAdapter);
                    mBookingOptionAdapter.setRecyclerItemClick(this);
                    rlNoDataFound.setVisibility(View.GONE);
                } else {
                    rlNoDataFound.setVisibility(View.VISIBLE);
                    RvPackageOption.setVisibility(View.GONE);
                }

                disabledDates = new ArrayList<>();

                if (product.BlockDates.size() > 0) {
                    for (BlockDate item : product.BlockDates) {
                        // Each block date is split at "T" and then at "-" into year, month and
                        // day, and the month is reduced by one because Calendar months start at 0.
                        // The time of day stays at the current time, which does not matter because
                        // the click handler compares formatted yyyy-MM-dd strings.
                        String[] separated = item.BlockDate.split("T");
                        String[] separated_split = separated[0].split("-");
                        Calendar blockDay = Calendar.getInstance();
                        blockDay.set(Integer.parseInt(separated_split[0]), Integer.parseInt(separated_split[1]) - 1, Integer.parseInt(separated_split[2]));
                        disabledDates.add(blockDay);
                    }
                }

                // Block dates alone are applied here; when opening hours exist, disableAllDate
                // later replaces this set with block dates plus closed weekdays.
                calendarView.setDisabledDays(disabledDates);

                if(product.openingHours != null && product.openingHours.size() > 0){
                    for (OpeningHours hours : product.openingHours){

                        if(!Arrays.asList(availableDays).contains(currentDay(hours.Day))){
                            availableDays.add(currentDay(hours.Day));
                        }
                    }

                    // Removing the open weekdays from the full 1..7 list leaves the closed ones.
                    // For example, opening hours for Monday to Friday give availableDays 2..6 and
                    // leave calendarDays as [1, 7], so Saturdays and Sundays become disabled.
                    if(availableDays != null &&  availableDays.size() > 0){
                        calendarDays.removeAll(availableDays);
                    }

                    // Week days without opening hours are the ones to disable
                    dissableDays = calendarDays;
                    System.out.println("disableDate".concat(new Gson().toJson(product)));

                    disableDaysByOpeningHours();

                }else{
                    calendarView.setDisabledDays(disabledDates);
                }
            }


            // Check for already added product detail then update data
            editingCartDetail = intent.getParcelableExtra(Constant.KEY_EDIT_CART);


            // An existing cart entry preselects its package option in the adapter and moves the
            // calendar to its ticket date.
            if (editingCartDetail != null) {
                mBookingOptionAdapter.editingSelectedOption(editingCartDetail.ProductPackageId);

                // changeFormat turns TicketDate from "dd MMM yyyy" into "yyyy-MM-dd", so it can be
                // split into year, month and day the same way as the block dates.
                String date = changeFormat(editingCartDetail.TicketDate);
                String[] Split_slotEndTime = date.split("-");

                Calendar slotTime = Calendar.getInstance();
                slotTime.set(Integer.parseInt(Split_slotEndTime[0]), Integer.parseInt(Split_slotEndTime[1]) - 1, Integer.parseInt(Split_slotEndTime[2]));

                try {
                    calendarView.setDate(slotTime);
                } catch (OutOfDateRangeException e) {
                    e.printStackTrace();
                }
            }
        }

        calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left_white));
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Note that months are indexed from 0. So, 0 means January, 1 means february, 2 means march etc.
                int CurrentMonth = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.MONTH) + 1;
                // Month and year are compared. Reaching the current month switches the
                // previous arrow back to the white drawable.
                int PageMonth = calendarView.getCurrentPageDate().get(Calendar.MONTH) + 1;
                if (CurrentMonth == PageMonth && Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR) == calendarView.getCurrentPageDate().get(Calendar.YEAR)) {
                    calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left_white));
                }
            }
        });

        // Any forward move leaves the current month behind, so the previous arrow switches to the
        // other drawable until the previous-page listener reaches the current month again.
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left));
            }
        });

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {

                // The tapped day is rejected when it is a block date, lies before today, or falls
                // on a closed weekday; setting is_avail to true marks a rejection.
                select = eventDay.getCalendar();

                SimpleDateFormat formatter_slash = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Both date fields are overwritten on every click and restored below if the
                // click is rejected.
                String prev_selected_date = selected_date;
                String prev_display_selected_date = display_selected_date;
                selected_date = formatter_slash.format(select.getTime());

                SimpleDateFormat format_date = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                display_selected_date = format_date.format(select.getTime());


                //Check for non-selected date
                boolean is_avail = false;

                // Comparing formatted yyyy-MM-dd strings ignores the time of day that each
                // Calendar carries.
                for (Calendar disabilebDay : disabledDates) {
                    String dsbl_date = formatter_slash.format(disabilebDay.getTime());
                    if (dsbl_date.equals(selected_date)) {
                        is_avail = true;
                        break;
                    }
                }


                // The parsed selection is midnight of that day, so today would count as past.
                // Formatting the current Date's toString text ("EEE MMM dd HH:mm:ss zzz yyyy")
                // back to yyyy-MM-dd and comparing it exempts today.
                try {
                    Date sel_date = formatter_slash.parse(selected_date);
                    Date toDay = new Date();
                    if (toDay.after(sel_date)) {
                        String todayDate = formatDate(toDay.toString());
                        if (!todayDate.equals(selected_date)) {
                            is_avail = true;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


                // This weekday check covers any date, including dates beyond the twelve months
                // that disableDaysByOpeningHours marks in the calendar.
                String[] separated = selected_date.split("-");
                Calendar cacDate = Calendar.getInstance();
                cacDate.set(Integer.parseInt(separated[0]), Integer.parseInt(separated[1])-1, Integer.parseInt(separated[2]));
                int weekDay = cacDate.get(Calendar.DAY_OF_WEEK);
                if (dissableDays != null && dissableDays.size() > 0){
                    for (int disDays : dissableDays){
                        if(disDays == weekDay){
                            is_avail = true;
                            break;
                        }
                    }
                }

                // An accepted day ticks the checkbox, shows the readable date and collapses the
                // calendar panel. A rejected day restores the previous values, so an earlier
                // accepted date survives a rejected tap.
                if (!is_avail) {
                    cbDateClicked.setChecked(true);
                    txtSelectedDate.setText(display_selected_date);
                    calenderView.startAnimation(animSlideUp);
                    calenderView.setVisibility(View.GONE);
                } else {
                    selected_date = prev_selected_date;
                    display_selected_date = prev_display_selected_date;
                }
            }
        });
    }

    /**
     * Tapping the date row, the date text or the checkbox reopens the calendar panel with the
     * slide-down animation.
     */
    @OnClick(R.id.date_row)
    public void clickDateRow() {

        calenderView.setVisibility(View.VISIBLE);
        calenderView.startAnimation(animSlideDown);
    }

    @OnClick(R.id.txt_selected_date)
    public void clickDate() {
        clickDateRow();
    }

    @OnClick(R.id.date_checked)
    public void clickDateCheckbox() {
        clickDateRow();
    }

    private List<Calendar> getDisabledDays() {
        Calendar calendar = DateUtils.getCalendar();

        calendar.add(Calendar.DATE, 2);
        Calendar calendar2 = DateUtils.getCalendar();
        calendar2.add(Calendar.DATE, 1);
        Calendar calendar3 = DateUtils.getCalendar();
        calendar3.add(Calendar.DATE, 18);

        List<Calendar> calendars = new ArrayList<>();
        calendars.add(calendar);
        calendars.add(calendar2);
        calendars.add(calendar3);

        return calendars;
    }


    /**
     * Opens and closes the order database and stores the "pos" extra, defaulting to 0, in
     * positionOfProduct.
     */
    private void setUpOrderDetailsTable(int count) {
        OrderDbHandler orderDbHandler = new OrderDbHandler(this);
        orderDbHandler.open();
        positionOfProduct = getIntent().getIntExtra("pos", 0);
        System.out.println("position" + positionOfProduct);
        DataController.products.size();
        orderDbHandler.close();
    }

    @Override
    public void onTaskCompleted(String res) {

    }

    /**
     * Opens the option screen for the tapped package and passes the product, the package position
     * as "sel_pkg_pos", and both date strings; if no date has been accepted yet, those two date
     * extras are null. onActivityResult does not check request code 1.
     */
    @Override
    public void OnClickRecyclerItem(int position, String tag) {
        ProductPackages list = product.PackageOptionList.get(position);

        Intent BookingOptionDetail = new Intent(this, BookingOptionActivity.class);
        System.out.println("CartDetail---" + editingCartDetail);
        if (editingCartDetail != null) {
            BookingOptionDetail.putExtra(Constant.KEY_EDIT_CART, editingCartDetail);
        }
        BookingOptionDetail.putExtra(Constant.KEY_PRODUCT, product);
        BookingOptionDetail.putExtra("sel_pkg_pos", position);
        BookingOptionDetail.putExtra("bookingDate_show", display_selected_date);
        BookingOptionDetail.putExtra("bookingDate", selected_date);

        startActivityForResult(BookingOptionDetail, 1);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

    }

    /**
     * Any RESULT_OK from a started activity is forwarded to this screen's caller with a "result"
     * extra, and this screen finishes; other result codes leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", RESULT_OK);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Returns null when the input does not parse as "dd MMM yyyy".
     */
    private String changeFormat(String input) {
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String output_date = null;
        try {

            Date inputDate = df.parse(input);


            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            output_date = outputFormat.format(inputDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return output_date;
    }

    /**
     * Expects the Date.toString layout and returns that day as yyyy-MM-dd, or null if parsing
     * fails.
     */
    public String formatDate(String dateString) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        String output_date = null;
        try {

            Date inputDate = inputFormat.parse(dateString);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            output_date = outputFormat.format(inputDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output_date;
    }

    /**
     * Maps an English weekday name to its Calendar DAY_OF_WEEK constant; any other string,
     * including one in a different letter case, falls through to SUNDAY.
     */
    public static int currentDay(String day) {

        switch (day) {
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
                break;
        }
        return Calendar.SUNDAY;
    }

    /**
     * Starts at the first day of the month that contains tomorrow and walks day by day through
     * twelve calendar months, collecting a Calendar for each day whose weekday is in dissableDays.
     * Each do-while ends when adding a day changes the month, so c already points at the next
     * month's first day when the next pass begins.
     */
    private void disableDaysByOpeningHours() {

        List<Date> listDaysDate =  new ArrayList<>();
        List<Calendar> calendars = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.DAY_OF_MONTH,1);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.US);

        for (int i=0;i<12;i++){
            int month = c.get(Calendar.MONTH);
            do {
                int day = c.get(Calendar.DAY_OF_WEEK);
                for (int disabledDate : dissableDays){
                    if(day == disabledDate){
                        listDaysDate.add(c.getTime());
                        String dateString= formatter.format(c.getTime());

                        String[] separated = dateString.split("-");

                        // A fresh Calendar is built from the formatted date instead of adding c,
                        // because c keeps advancing and every list entry would otherwise be the
                        // same mutable object.
                        Calendar cacDate = Calendar.getInstance();
                        cacDate.set(Integer.parseInt(separated[0]), Integer.parseInt(separated[1])-1, Integer.parseInt(separated[2]));
                        calendars.add(cacDate);
                    }
                }
                c.add(Calendar.DATE,1);
            }while (c.get(Calendar.MONTH) == month);

        }
        disableAllDate(calendars);
    }

    /**
     * Merges the weekday-derived days with the block dates into a new list and hands it to the
     * calendar, replacing the set applied earlier in onCreate.
     */
    private void disableAllDate(List<Calendar> disableCalendar) {

        List<Calendar> allDsbltDays = new ArrayList<>();

        if(disableCalendar != null && disableCalendar.size() > 0){
            allDsbltDays.addAll(disableCalendar);
        }

        if(disabledDates != null && disabledDates.size() > 0){
            allDsbltDays.addAll(disabledDates);
        }

        calendarView.setDisabledDays(allDsbltDays);
    }

    /**
     * Converts yyyy-MM-dd to "dd MMM yyyy"; the value "1900-01-01" returns null, and so does input
     * that fails to parse.
     */
    public String formatDate2(String dateString) {
        if(!dateString.equals("1900-01-01")) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String output_date = null;
            try {

                Date inputDate = inputFormat.parse(dateString);

                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                output_date = outputFormat.format(inputDate);


            } catch (ParseException e) {
                e.printStackTrace();
            }
            return output_date;
        }else{
            return null;
        }
    }
}

/*
 * Shows a month calendar where the user picks two days, then returns them to the caller as a range
 * with the earlier day first. onCreate sets both the lower bound and the starting page to
 * yesterday, pre-selects every day of a range passed in through the intent, and registers click
 * and page-change listeners. Each day click is first checked against the current date: days before
 * today are ignored, and accepted clicks fill selected_date1 and then selected_date2. The second
 * distinct day goes to compareTwoSelectedDate, which orders the pair and hands it to returnBack to
 * finish with RESULT_OK. All dates travel as "dd MMM yyyy" strings in Locale.US.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.BookingOptionAdapter;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SelectDateRangeActivity extends BaseActivity {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    private BookingOptionAdapter mBookingOptionAdapter;
    public Product product;
    UserSeassion userSeassion;
    private String nExpDate;
    private Calendar select;

    private Context context = this;
    private String selected_date = null;
    private String selected_date1 = null;
    private String selected_date2 = null;
    private String intent_date1 = "";
    private String intent_date2 = "";
    private Date dExpDate;
    private List<Calendar> disabledDates = new ArrayList<>();
    private List<Integer> calendarDays = new ArrayList<>();
    private List<Integer> availableDays = new ArrayList<>();
    private List<Integer> dissableDays = new ArrayList<>();
    int calenderExpMonth = 0;
    /**
     * Counts accepted clicks. It reaches 2 only when the second click is a different day, and at
     * that point the activity finishes.
     */
    private int dateSelectedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_range);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mTitle.setText(R.string.title_check_in_date);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });

        calendarDays.add(1); // 1 = Sunday
        calendarDays.add(2); // 2 = Monday
        calendarDays.add(3); // 3 = Tuesday
        calendarDays.add(4); // 4 = Wednesday
        calendarDays.add(5); // 5 = Thursday
        calendarDays.add(6); // 6 = Friday
        calendarDays.add(7); // 7 = Saturday

        Calendar min = Calendar.getInstance();
        // The calendar's lower bound is yesterday. The click handler separately ignores any day
        // before today.
        min.add(Calendar.DATE, -1);

        try {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            calendarView.setDate(cal);
        } catch (OutOfDateRangeException e) {
            // setDate throws OutOfDateRangeException for a date outside the calendar's allowed
            // range; here it is only printed, and onCreate continues.
            e.printStackTrace();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Pre-selection happens only when both ends are present; if either extra is missing,
            // the calendar starts with nothing selected.
            if (intent.getStringExtra(Constant.KEY_SELECT_DATE1) != null && intent.getStringExtra(Constant.KEY_SELECT_DATE2) != null) {
                getDates(intent.getStringExtra(Constant.KEY_SELECT_DATE1), intent.getStringExtra(Constant.KEY_SELECT_DATE2));
            }
        }

        calendarView.setMinimumDate(min);
        calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left_white));
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                int month = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.MONTH);
                int month1 = calendarView.getCurrentPageDate().get(Calendar.MONTH);

                // The test month + 1 == month1 + 1 is the same as comparing the months directly.
                // Together with the year check, it matches only when paging back reaches the
                // current month of the current year.
                if (month + 1 == month1 + 1 && Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR) == calendarView.getCurrentPageDate().get(Calendar.YEAR)) {
                    calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left_white));
                }
            }
        });
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // Any forward page change switches the previous button to the arrow_left image.
                calendarView.setPreviousButtonImage(getResources().getDrawable(R.drawable.arrow_left));
            }
        });

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                select = eventDay.getCalendar();
                SimpleDateFormat rawDateformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                // Formatting and then reparsing drops the time of day, so sDate becomes midnight
                // of the clicked day.
                selected_date = rawDateformat.format(select.getTime());
                boolean isValidDate = false;
                try {
                    Date sDate = rawDateformat.parse(selected_date);
                    Date currentDate = new Date();
                    // The flag is set only for days before today. Today's midnight is also earlier
                    // than now, but both dates format to the same yyyy-MM-dd string, so the flag
                    // stays false. For example, clicking today gives equal strings and the click
                    // is accepted; clicking yesterday gives different strings and the click is
                    // ignored.
                    if (currentDate.after(sDate)) {
                        if (!formatDate(currentDate.toString()).equals(changeFormat(selected_date))) {
                            isValidDate = true;
                        }
                    }
                } catch (Exception ex) {
                    // If any parse or format step fails, the flag stays false, so the click is
                    // counted.
                    ex.printStackTrace();
                }

                if (!isValidDate) {
                    dateSelectedCount++;
                    if (dateSelectedCount == 1) {
                        selected_date1 = rawDateformat.format(select.getTime());
                    } else if (dateSelectedCount == 2) {
                        selected_date2 = rawDateformat.format(select.getTime());
                        // Clicking the first day again undoes the second click, so the user still
                        // needs to pick a different day.
                        if (selected_date2.equals(selected_date1)) {
                            dateSelectedCount--;
                            selected_date2 = null;
                        } else {
                            compareTwoSelectedDate(selected_date1, selected_date2);
                        }

                    }
                }
            }
        });
    }

    /**
     * Orders the two strings by their parsed dates so the earlier one goes to KEY_SELECT_DATE1. If
     * either string fails to parse, the dates are returned in click order.
     */
    private void compareTwoSelectedDate(String date1, String date2) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date d1 = formatter.parse(date1);
            Date d2 = formatter.parse(date2);
            if (d1.after(d2)) {
                returnBack(date2, date1);
            } else {
                returnBack(date1, date2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnBack(date1, date2);
        }


    }

    /**
     * Finishes with both strings stored under the same extra keys that onCreate reads for
     * pre-selection.
     */
    private void returnBack(String date1, String date2) {
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_SELECT_DATE1, date1);
        intent.putExtra(Constant.KEY_SELECT_DATE2, date2);

        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * Converts "dd MMM yyyy" to "yyyy-MM-dd" and returns null if parsing fails.
     */
    private String changeFormat(String date) {
        String mydate = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            Date mDate = sdf1.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mydate = sdf.format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydate;
    }

    /**
     * Parses text laid out like Date.toString output, including the zone name, into "yyyy-MM-dd".
     * It returns null if the input does not match that pattern.
     */
    public String formatDate(String date) {
        String mydate = null;
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        try {
            Date mDate = format.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mydate = sdf.format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydate;
    }

    /**
     * Marks every day from date1 through date2, inclusive, as selected; a three-day range, for
     * example, adds three Calendars. If date1 is later than date2, the loop never runs and nothing
     * is selected.
     */
    private void getDates(String date1, String date2) {
        List<Calendar> selected_dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);

            Calendar c1 = Calendar.getInstance();
            c1.setTime(d1);

            Calendar c2 = Calendar.getInstance();
            c2.setTime(d2);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            while (!c1.after(c2)) {
                String str = sdf1.format(c1.getTime());
                String[] data = str.split("-");
                Calendar cc = Calendar.getInstance();
                // Calendar months are zero-based, hence the minus one. Only year, month and day
                // are set, so cc keeps the current time of day.
                cc.set(Integer.parseInt(data[0]), Integer.parseInt(data[1])-1, Integer.parseInt(data[2]));
                selected_dates.add(cc);
                c1.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This runs even after a parse failure, in which case it passes an empty list.
        calendarView.setSelectedDates(selected_dates);
    }
}

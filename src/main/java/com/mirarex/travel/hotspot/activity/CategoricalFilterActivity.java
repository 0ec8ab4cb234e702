/*
 * Lets the user narrow the products in DataController.productsCategory by date, price range and
 * instant confirmation, showing a live count of matches. It returns the matching list and the
 * chosen settings to the caller as the activity result. Starting values come from the launching
 * intent, and the price ceiling is the highest SellingPrice. The controls write to the shared
 * fields filterDate, budget, lowBudget and instant_conformation, then call setFilter, which
 * rebuilds filterList and the result button's label. Price labels are converted with the exchange
 * rate from the user profile, but filtering compares raw SellingPrice values.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.helper.RangeSeekBar;
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

public class CategoricalFilterActivity extends AppCompatActivity
{

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;


    @BindView(R.id.layout_select_all_dates)
    LinearLayout mLaoyutAllDate;

    @BindView(R.id.btn_filter_date)
    Button mBtnFilterByDate;
    @BindView(R.id.btn_filter_today)
    Button mBtnFilterByToday;
    @BindView(R.id.btn_filter_tomorrow)
    Button mBtnFilterByTomorrow;

    @BindView(R.id.rangeSeekbar3)
    CrystalRangeSeekbar mCrystalSeekBar;
    @BindView(R.id.txt_range_start)
    TextView mTextRangeStart;
    @BindView(R.id.txt_range_end)
    TextView mTextRangeEnd;
    @BindView(R.id.switch_button)
    SwitchButton switchInstant;
    @BindView(R.id.btn_view_result)
    Button btnViewResult;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * Public and mutable. onCreate replaces it with the highest selling price; it is then used as
     * the seek bar ceiling and as the reset value.
     */
    public String MAX_VALUE ="50";
    public String MIN_VALUE ="0";

    /**
     * Filter state is kept as strings. budget is the upper price bound, lowBudget is the lower
     * bound, and filterDate holds a yyyy-MM-dd date.
     */
    private String filterDate ="", budget = MAX_VALUE, lowBudget = MIN_VALUE;
    private boolean instant_conformation = false;
    /**
     * Rebuilt from scratch by each setFilter call; this list is what actionFilter returns.
     */
    private ArrayList<Product> filterList = new ArrayList<>();
    private UserSeassion userSeassion;
    /**
     * Rate taken from the user profile and passed to CurrencyConveter.newPrice with every price
     * shown on screen.
     */
    private Double exchanged_double;
    private CurrencyConveter cc;
    private String currCode = null;
    @Override
    protected void attachBaseContext(Context newBase)
    {
        // attachBaseContext runs before onCreate, so a session built from the base context
        // supplies the language used to wrap the context.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorical_filter);

        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(getResources().getString(R.string.title_filter));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        // The close icon ends the screen with RESULT_CANCELED, so the caller receives no filter
        // settings.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                Intent intent = new Intent();
                CategoricalFilterActivity.this.setResult(RESULT_CANCELED, intent);
                CategoricalFilterActivity.this.finish();
            }
        });

        // Takes the largest SellingPrice as the ceiling. For example, prices 30, 45.5 and 12 give
        // MAX_VALUE "45.5" and budget "45.5". An empty list keeps the default "50".
        if (DataController.productsCategory.size() > 0) {
            MAX_VALUE = String.valueOf(DataController.productsCategory.get(0).SellingPrice);
            for(Product product : DataController.productsCategory){
                if(product.SellingPrice > Double.valueOf(MAX_VALUE)){
                    MAX_VALUE = String.valueOf(product.SellingPrice);
                }
            }
            budget = String.valueOf(MAX_VALUE);
        }

        //get currency rate exchange
        userSeassion = new UserSeassion(this);
        User user = userSeassion.getProfile();
        // The profile's exchange rate must be numeric text, or parseDouble throws here.
        exchanged_double = Double.parseDouble(user.getUserCurrencyEx());
        cc = new CurrencyConveter();
        currCode = user.getUserCurrency();

        Intent intent = getIntent();
        if(intent != null){
            filterDate = intent.getStringExtra("filter_date");
            lowBudget = intent.getStringExtra("filter_min_value");
            // A caller's maximum of "0" is taken as unset, so budget keeps the highest price found
            // above.
            if(!intent.getStringExtra("filter_max_value").equals("0"))
                budget = intent.getStringExtra("filter_max_value");
            // Defaults to true when the caller sent no instant flag.
            instant_conformation = intent.getBooleanExtra("filter_instant",true);
            // Must run after cc, currCode and exchanged_double are set above, because it formats
            // the converted price labels.
            setInstantOfFilter();
        }


        new RangeSeekBar(this);

        initCalanderView();

        // Shows the match count for the starting settings before the user changes anything.
        setFilter(filterDate,budget, lowBudget,instant_conformation);

        // Fires when the user releases a thumb. The raw values are stored for filtering, while the
        // labels show the converted prices.
        mCrystalSeekBar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {

                lowBudget = String.valueOf(minValue);
                budget = String.valueOf(maxValue);
                Double exchanged_maxValue = cc.newPrice(Double.parseDouble(maxValue.toString()),exchanged_double);
                Double exchanged_minValue = cc.newPrice(Double.parseDouble(minValue.toString()), exchanged_double);
                // SGD is shown with one decimal place and other currencies as whole numbers. For
                // example, a converted 12.34 displays as "SGD 12.3" or "USD 12".
                if (currCode.equals("SGD")){
                    mTextRangeEnd.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f",exchanged_maxValue));
                    mTextRangeStart.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f",exchanged_minValue));
                }else {
                    mTextRangeEnd.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f",exchanged_maxValue));
                    mTextRangeStart.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f",exchanged_minValue));
                }

                setFilter(filterDate,budget, lowBudget, instant_conformation);
            }
        });

        // Either position stores the flag and recounts, because products must match the flag
        // exactly.
        switchInstant.setOnCheckedChangeListener((view, isChecked) ->
        {
            if (isChecked)
            {
                instant_conformation = true;
                setFilter(filterDate, budget, lowBudget, instant_conformation);
            } else
            {
                instant_conformation = false;
                setFilter(filterDate, budget, lowBudget, instant_conformation);
            }
        });
    }


    /**
     * The calendar refuses dates before yesterday. A tapped day updates filterDate but does not
     * recount matches or change the date buttons' highlight.
     */
    private void initCalanderView(){
        // Min date is yesterday
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DATE, -1);
        calendarView.setMinimumDate(min);

        calendarView.setOnDayClickListener(eventDay -> {
            // create Calendar instance
            Calendar cal = eventDay.getCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Uses the same yyyy-MM-dd format as getCurrentDate and as the date part of BlockDate,
            // so the strings can be compared directly.
            filterDate = dateFormat.format(cal.getTime());
        });
    }

    /**
     * Pushes the current filter state into the controls: switch, seek bar thumbs and ceiling,
     * price labels, and the highlighted date button.
     */
    private void setInstantOfFilter(){
        if(instant_conformation){
            switchInstant.setChecked(true);
        }else {
            switchInstant.setChecked(false);
        }
        mCrystalSeekBar.setMinStartValue(Float.valueOf(lowBudget));
        mCrystalSeekBar.setMaxStartValue(Float.valueOf(budget));
        mCrystalSeekBar.setMaxValue(Float.valueOf(MAX_VALUE));
        // Makes the seek bar use the start values and maximum set just above.
        mCrystalSeekBar.apply();

        mTextRangeEnd.setText("S$ " + budget);
        mTextRangeStart.setText("S$ " + lowBudget);

        Double exchanged_maxValue = cc.newPrice(Double.parseDouble(budget), exchanged_double);
        Double exchanged_minValue = cc.newPrice(Double.parseDouble(lowBudget), exchanged_double);

        if (currCode.equals("SGD")){
            mTextRangeEnd.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f",exchanged_maxValue));
            mTextRangeStart.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f",exchanged_minValue));
        }else {
            mTextRangeEnd.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f",exchanged_maxValue));
            mTextRangeStart.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f",exchanged_minValue));
        }


        // Picks which date button to highlight. An empty date falls back to Today, which also sets
        // filterDate to today's date.
        if(!filterDate.equals("")) {
            if (filterDate.equals(getCurrentDate()))
                actionFilterByToday();
            else if (filterDate.equals(getTomorrowDate()))
                actionFilterByTomorrow();
            else
                actionFilterByDate();
        }else {
            actionFilterByToday();
        }

    }

    /**
     * Keeps the current filterDate and only moves the calendar to it and highlights this button.
     */
    @OnClick(R.id.btn_filter_date)
    public void actionFilterByDate()
    {
        setSelectedDatetoClender();
        mBtnFilterByDate.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        mBtnFilterByToday.setTextColor(getResources().getColor(R.color.gray_item_text));
        mBtnFilterByToday.setBackground(getResources().getDrawable(R.drawable.corner_radius_grayoutline));
        mBtnFilterByTomorrow.setTextColor(getResources().getColor(R.color.gray_item_text));
        mBtnFilterByTomorrow.setBackground(getResources().getDrawable(R.drawable.corner_radius_grayoutline));
    }
    @OnClick(R.id.btn_view_calender)
    public void actionViewCalender()
    {
        setSelectedDatetoClender();
    }

    @OnClick(R.id.btn_filter_today)
    public void actionFilterByToday()
    {
        // Changes the date but does not call setFilter, so the count refreshes on the next price
        // or switch change, or when the results are requested.
        filterDate = getCurrentDate();
        setSelectedDatetoClender();
        mBtnFilterByToday.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        mBtnFilterByDate.setTextColor(getResources().getColor(R.color.gray_item_text));
        mBtnFilterByDate.setBackground(getResources().getDrawable(R.drawable.corner_radius_grayoutline));
        mBtnFilterByTomorrow.setTextColor(getResources().getColor(R.color.gray_item_text));
        mBtnFilterByTomorrow.setBackground(getResources().getDrawable(R.drawable.corner_radius_grayoutline));
    }



    @OnClick(R.id.btn_filter_tomorrow)
    public void actionFilterByTomorrow()
    {
        filterDate = getTomorrowDate();
        setSelectedDatetoClender();
        mBtnFilterByTomorrow.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        mBtnFilterByToday.setTextColor(getResources().getColor(R.color.gray_item_text));
        mBtnFilterByToday.setBackground(getResources().getDrawable(R.drawable.corner_radius_grayoutline));
        mBtnFilterByDate.setTextColor(getResources().getColor(R.color.gray_item_text));
        mBtnFilterByDate.setBackground(getResources().getDrawable(R.drawable.corner_radius_grayoutline));
    }

    /**
     * Recomputes first, so the returned list reflects a date picked without a recount.
     */
    @OnClick(R.id.btn_view_result)
    public void actionFilter(){
        System.out.println("filterDataClicked");
        setFilter(filterDate,budget, lowBudget, instant_conformation);
        Intent intent = new Intent();
        // The extras use the same keys onCreate reads, so the caller can reopen this screen with
        // the same settings.
        intent.putParcelableArrayListExtra(Constant.KEY_PRODUCTS,filterList);
        intent.putExtra("filter_date",filterDate);
        intent.putExtra("filter_min_value",lowBudget);
        intent.putExtra("filter_max_value",budget);
        intent.putExtra("filter_instant",instant_conformation);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Resets to today, the full price range and instant confirmation off, then refreshes the
        // controls and the count.
        if (id == R.id.action_reset) {
            // reset all filter values
            System.out.println("ResetData");
            filterDate = getCurrentDate();
            budget = MAX_VALUE;
            lowBudget = MIN_VALUE;
            instant_conformation = false;
            setInstantOfFilter();
            setFilter(filterDate, budget, lowBudget, instant_conformation);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Locale.US keeps the digits ASCII whatever the app language is, so the result compares equal
     * to the BlockDate text.
     */
    public static String getCurrentDate()
    {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormat.format(date);
    }

    public static String getTomorrowDate() {
        GregorianCalendar cal = new GregorianCalendar();
        // Calendar.add rolls over month and year ends, so the last day of a month gives the first
        // day of the next.
        cal.add(Calendar.DAY_OF_MONTH, 1);

        Date d = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormat.format(d);
    }


    /**
     * Works in two passes. The first keeps products whose price lies within the bounds, both ends
     * included, and whose instant flag equals filter_instant. For example, with min "0" and max
     * "40", a price of 40 is kept and 40.5 is dropped. The second pass removes products blocked on
     * filter_date.
     */
    private void setFilter(String filter_date, String filter_max, String filter_min, boolean filter_instant){
        filterList = new ArrayList<>();
        for(Product product : DataController.productsCategory){
            if(product.SellingPrice <= Double.parseDouble(filter_max) && product.SellingPrice >= Double.parseDouble(filter_min)
                    && product.IsInstantConfirmation.equals(filter_instant)){
                filterList.add(product);
            }
        }
        //if Product list contains BlockDates, so need to be filterd this from filterList
        Iterator<Product> iterator = filterList.iterator();
        while(iterator.hasNext()){
            Product product = iterator.next();

            if(product.BlockDates != null && product.BlockDates.size() > 0){
                for(BlockDate block_date : product.BlockDates){
                    // Only the text before the first "T" is compared, so a BlockDate that carries
                    // a time still matches the plain date.
                    String date = block_date.BlockDate.split("T")[0];
                    if(date.equals(filter_date)) {
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // The break stops the scan, since one blocked day is enough to exclude the
                        // product.
                        iterator.remove();
                        break;
                    }
                }
            }
        }

        btnViewResult.setText(getResources().getString(R.string.view) + " " + filterList.size() + " " + getResources().getString(R.string.results));
    }

    /**
     * Expects filterDate as yyyy-MM-dd. The month is reduced by one because Calendar months start
     * at zero. A date before the calendar's minimum throws OutOfDateRangeException; it is caught
     * and only printed, so the calendar keeps its previous date.
     */
    private void setSelectedDatetoClender(){
        // show the filter date on the calendar
        String[] array =  filterDate.split("-");
        Calendar select_date = Calendar.getInstance();
        select_date.set(Integer.parseInt(array[0]),Integer.parseInt(array[1]) -1, Integer.parseInt(array[2]));
        try {
            calendarView.setDate(select_date);
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }
    }

}

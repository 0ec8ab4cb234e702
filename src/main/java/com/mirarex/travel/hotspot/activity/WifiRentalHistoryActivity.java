/*
 * Shows the details of one hotspot rental order, identified by the order id in the launching
 * intent, plus a list of earlier rentals. onCreate reads the session token and the user's currency
 * from UserSeassion and asks DownloadData for the order; results come back through onTaskCompleted
 * by tag, with the data itself read from static fields on DataController. A successful
 * "rental_history" result fills the summary and a date-sorted timeline, then triggers the
 * "old_rentals" request, so the second list is only ever loaded after the first. Tapping an
 * earlier rental opens WifiRentalOrderDetailsActivity for that rental number.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.WifiRentalHistoriesAdapter;
import com.mirarex.travel.hotspot.adapter.WifiRentalHistoryAdapter;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.MifiRentalHistroy;
import com.mirarex.travel.hotspot.model.MifiRentalHistroyDetail;
import com.mirarex.travel.hotspot.model.RentalPkgHistoryList;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WifiRentalHistoryActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick {

    /**
     * User's currency code from the profile; it is shown next to totals and decides how many
     * decimals the total gets.
     */
    String currCode = null;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mCartRecyclerView;
    @BindView(R.id.rv_wifi_histories)
    RecyclerView rvWifiHistories;
    @BindView(R.id.li_history)
    LinearLayout liHistory;
    @BindView(R.id.rl_empty_data)
    RelativeLayout rlEmptyData;
    @BindView(R.id.orderID)
    TextView txtOrderId;
    @BindView(R.id.txt_total)
    TextView txTotal;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_wifi_id)
    TextView txtDevice_Id;
    @BindView(R.id.currency_2)
    TextView txt_currency_2;
    @BindView(R.id.currency)
    TextView txt_currency;
    List<MifiRentalHistroyDetail> mHistories;
    WifiRentalHistoryAdapter historyAdapter;
    WifiRentalHistoriesAdapter OldRentalHistoryAdapter;
    Double Amount;
    /**
     * Exchange rate from the user's profile, passed with each order total to
     * CurrencyConveter.newPrice.
     */
    Double exchanged_double;
    LinearLayoutManager mLayoutManager;
    LinearLayoutManager mLayoutManagerOldRental;
    private CurrencyConveter cc;
    private Context context = this;
    private Dialog dialog;
    private String mOrderID;
    private DownloadData downloadData;
    private String auth_token;
    private UserSeassion userSeassion;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the session is created here from the incoming
        // context just to read the saved language. LocaleHelper then wraps the base context, and
        // resources load in that language.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(
                newBase,
                userSeassion.getAppLanaguage()
        ));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rental_history);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mToolbarTitle.setText(R.string.title_activity_wish_rental_history);
        userSeassion = new UserSeassion(this);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(8f);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        downloadData = new DownloadData(context, this);
        // The same header value is sent with both the order request and the old-rentals request.
        auth_token = "bearer " + userSeassion.getoldToken();
        dialog = new Dialog(this);
        // requestFeature must come before setContentView on the dialog's window, or Android throws
        // when the feature is requested after content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        User mUser = userSeassion.getProfile();
        // Double.parseDouble throws if the profile's exchange value is null or not numeric, which
        // would end onCreate before any request is made.
        exchanged_double = Double.parseDouble(mUser.getUserCurrencyEx());
        cc = new CurrencyConveter();
        currCode = mUser.getUserCurrency();
        Intent intent = getIntent();
        // Without an order id no request is sent and the progress dialog is never shown; only the
        // empty-data view appears.
        if (intent != null) {
            mOrderID = intent.getStringExtra(Constant.KEY_ORDER_ID);
            if (mOrderID != null) {
                dialog.show();
                downloadData.getRentalHistory(auth_token, mOrderID);
            } else {
                rlEmptyData.setVisibility(View.VISIBLE);
            }
        } else {
            rlEmptyData.setVisibility(View.VISIBLE);
        }
        mLayoutManager = new LinearLayoutManager(this);
        mCartRecyclerView.setLayoutManager(mLayoutManager);


    }

    /**
     * Called once old rentals arrive; it builds a fresh layout manager and adapter each time and
     * registers this activity so item taps reach OnClickRecyclerItem.
     */
    private void initOldRentalDataSet(ArrayList<RentalPkgHistoryList> mRentalPkgHistoryLists) {
        liHistory.setVisibility(View.VISIBLE);

        mLayoutManagerOldRental = new LinearLayoutManager(this);
        rvWifiHistories.setLayoutManager(mLayoutManagerOldRental);
        OldRentalHistoryAdapter = new WifiRentalHistoriesAdapter(this, mRentalPkgHistoryLists);
        OldRentalHistoryAdapter.setOnClickListener(this);
        rvWifiHistories.setAdapter(OldRentalHistoryAdapter);
    }


    /**
     * Fills the order summary and the timeline. The total is converted with the stored exchange
     * rate, and SGD keeps one decimal while every other currency keeps none. For a converted value
     * of 12.34, that gives "12.3" for SGD and "12" otherwise.
     */
    private void initDataSet(MifiRentalHistroy mifiRentalHistroy) {
        mHistories = new ArrayList<>();
        txtOrderId.setText(mifiRentalHistroy.orderID);

        Double converted = cc.newPrice(mifiRentalHistroy.total,
                exchanged_double);
        txt_currency_2.setText(currCode);
        txt_currency.setText(currCode);

        if (currCode.equals("SGD")) {
            txTotal.setText(String.format(Locale.ENGLISH, "%.1f", converted));
        } else {
            txTotal.setText(String.format(Locale.ENGLISH, "%.0f", converted));
        }
        // Status ids 0 and 1 are shown as in progress, and 2 to 5 as completed; any other id
        // leaves the status text and color as the layout set them.
        if ((mifiRentalHistroy.statusId == 0) || (mifiRentalHistroy.statusId == 1)) {
            txtStatus.setText(getResources().getString(R.string.txt_in_progress));
            txtStatus.setTextColor(getResources().getColor(R.color.colorCamera));
        } else if ((mifiRentalHistroy.statusId == 2) || (mifiRentalHistroy.statusId == 4) || (mifiRentalHistroy.statusId == 5) || (mifiRentalHistroy.statusId == 3)) {

            txtStatus.setText(getResources().getString(R.string.txt_completed));
            txtStatus.setTextColor(getResources().getColor(R.color.salomon_c));

        }
        txtDevice_Id.setText(mifiRentalHistroy.serialNo);

        if ((mifiRentalHistroy.mifiRentalHistroyDetails != null) && (mifiRentalHistroy.mifiRentalHistroyDetails.size() > 0)) {

            // "1900-01-01T00:00:00" is treated as "no date". A real collection date adds a
            // "collected" entry, and it goes into the list owned by
            // DataController.mifiRentalHistroy itself, not a copy.
            if (!mifiRentalHistroy.collectionDate.equals("1900-01-01T00:00:00")) {
                MifiRentalHistroyDetail mDetail = new MifiRentalHistroyDetail(
                        mifiRentalHistroy.collectionDate,
                        getResources().getString(R.string.txt_hotspot_collected),
                        "NOCARD",
                        mifiRentalHistroy.serialNo,
                        0.0,
                        "");
                mifiRentalHistroy.mifiRentalHistroyDetails.add(mDetail);
            }

            // Sorts oldest first by parsing each rentalDate. If either date fails to parse, the
            // two raw strings are compared instead, which gives the same order for strings in this
            // fixed-width format.
            Collections.sort(mifiRentalHistroy.mifiRentalHistroyDetails, new Comparator<MifiRentalHistroyDetail>() {

                @Override
                public int compare(MifiRentalHistroyDetail lhs, MifiRentalHistroyDetail rhs) {
                    SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    int val = 0;
                    try {
                        val = spf.parse(lhs.rentalDate).compareTo(spf.parse(rhs.rentalDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        val = lhs.rentalDate.compareTo(rhs.rentalDate);
                    }
                    return val;
                }
            });

            mHistories.addAll(mifiRentalHistroy.mifiRentalHistroyDetails);

            String returnedDate = "";
            String returnedText = "";
            // The returned entry is added after sorting, so it is always the last row; when there
            // is no return date it is added anyway with empty date and text.
            if (!mifiRentalHistroy.returnedDate.equals("1900-01-01T00:00:00")) {
                returnedDate = mifiRentalHistroy.returnedDate;
                returnedText = getResources().getString(R.string.txt_wifi_returned);
            }

            // Unlike the collected entry, this row passes "1" as its last argument and empty
            // strings for the two middle fields.
            MifiRentalHistroyDetail mDetail = new MifiRentalHistroyDetail(
                    returnedDate,
                    returnedText,
                    "",
                    "",
                    0.0,
                    "1");
            mHistories.add(mDetail);

            historyAdapter = new WifiRentalHistoryAdapter(this, mHistories, mifiRentalHistroy.statusId);
            mCartRecyclerView.setAdapter(historyAdapter);
        } else {
            rlEmptyData.setVisibility(View.GONE);
        }


    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            Window window1 = getWindow();

            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window1.setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onTaskCompleted(String tag) {
        // Every callback closes the progress dialog first; "rental_history" then reopens it for
        // the follow-up request.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (tag) {
            case "rental_history":
                if (DataController.mifiRentalHistroy != null) {
                    rlEmptyData.setVisibility(View.GONE);
                    initDataSet(DataController.mifiRentalHistroy);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    // Old rentals are requested only after the order loads successfully, using the
                    // same order id and token.
                    downloadData.getOldRentalHistory(auth_token, mOrderID);
                } else {
                    rlEmptyData.setVisibility(View.VISIBLE);
                }
                break;
            case "old_rentals":
                if ((DataController.mRentalPkgHistoryList != null) && (DataController.mRentalPkgHistoryList.size() > 0)) {
                    initOldRentalDataSet(DataController.mRentalPkgHistoryList);
                } else {
                    // INVISIBLE hides the earlier-rentals section but keeps its space in the
                    // layout.
                    liHistory.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnClickRecyclerItem(int position, String tag) {

        // The position indexes DataController.mRentalPkgHistoryList, the same list handed to the
        // adapter, so it matches the tapped row as long as that shared list is not replaced.
        if (DataController.mRentalPkgHistoryList.size() > 0) {
            String rentalNo = DataController.mRentalPkgHistoryList.get(position).rentalNo;
            Intent mIntent = new Intent(WifiRentalHistoryActivity.this,
                    WifiRentalOrderDetailsActivity.class);
            mIntent.putExtra(Constant.KEY_ORDER_ID, rentalNo);
            startActivity(mIntent);
        }

    }
}

/*
 * Shows the details of one hotspot rental order, chosen by the order ID in the launching intent.
 * onCreate shows a progress dialog and asks DownloadData for that order. The answer comes back
 * through onTaskCompleted, which reads the shared DataController.mifiRentalHistroy and passes it
 * to initDataSet. initDataSet fills in the order ID, the total converted to the user's currency,
 * the status and the serial number, then builds a date-sorted timeline for the RecyclerView.
 * Whenever there is no order ID, no order or no detail rows, the empty-data layout is shown
 * instead.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.WifiRentalHistoryDetailAdapter;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.MifiRentalHistroy;
import com.mirarex.travel.hotspot.model.MifiRentalHistroyDetail;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.WifiRentalHistory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnTaskCompleted so that DownloadData can report finished requests back by result key.
 */
public class WifiRentalOrderDetailsActivity extends AppCompatActivity implements OnTaskCompleted {

    @BindView(R.id.recycler)
    RecyclerView mCartRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.txt_total)
    TextView mTxtTotal;
    @BindView(R.id.txt_orderID)
    TextView txtOrderId;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_wifi_id)
    TextView txtDevice_Id;
    @BindView(R.id.rl_empty_data)
    RelativeLayout rlEmptyData;
    @BindView(R.id.currency_2)
    TextView txt_currency_2;
    @BindView(R.id.currency)
    TextView txt_currency;

    private String mOrderID;
    private String auth_token;
    /**
     * Rows handed to the adapter; initDataSet rebuilds this list from scratch on each call.
     */
    List<MifiRentalHistroyDetail> mHistories;

    LinearLayoutManager mLayoutManager;
    WifiRentalHistoryDetailAdapter mOrderAdapter;
    private DownloadData downloadData;
    List<WifiRentalHistory> histories;
    private UserSeassion userSeassion;
    /**
     * exchanged_double is the user's exchange rate from the profile, and cc.newPrice uses it to
     * convert every total shown here.
     */
    Double Amount,exchanged_double;
    private Dialog dialog;

    private CurrencyConveter cc;
    String currCode = null;
    private Context context = this;
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rental_order_details);
        // Locks the screen to portrait; the SuppressLint annotation on onCreate is there for this
        // call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_wish_rental_history);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // above with the bound toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        userSeassion = new UserSeassion(WifiRentalOrderDetailsActivity.this);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiRentalOrderDetailsActivity.this.finish();
            }
        });

        mLayoutManager = new LinearLayoutManager(WifiRentalOrderDetailsActivity.this);
        mCartRecyclerView.setLayoutManager(mLayoutManager);

        // This activity is registered as the listener, so each request made through downloadData
        // ends in onTaskCompleted.
        downloadData = new DownloadData(context,this);

        // The stored token is sent with a "bearer " prefix, for example "bearer abc" for a stored
        // token "abc".
        auth_token = "bearer "+userSeassion.getoldToken();

        dialog = new Dialog(this);
        // Window.requestFeature must come before setContentView, or the window rejects it once
        // content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);


        User user = userSeassion.getProfile();

        // parseDouble throws if the profile's rate is null or not numeric, so a usable rate is a
        // precondition for opening this screen.
        exchanged_double = Double.parseDouble(user.getUserCurrencyEx());
        cc = new CurrencyConveter();
        currCode = user.getUserCurrency();
        // This is a placeholder total of 12.0 converted at the user's rate. It is cleared below,
        // and initDataSet sets the real total once the order loads.
        Amount = cc.newPrice(12.0, exchanged_double);

        txt_currency_2.setText(currCode);
        txt_currency.setText(currCode);

        // SGD amounts get one decimal place and all other currencies none, with half-up rounding,
        // so 12.35 shows as "12.4" for SGD and as "12" otherwise.
        if (currCode.equals("SGD")) {

            mTxtTotal.setText ((String.format (Locale.ENGLISH, "%.1f", Amount)));

        } else {
            mTxtTotal.setText ((String.format (Locale.ENGLISH, "%.0f", Amount)));
        }
        mTxtTotal.setText("");



        currCode = user.getUserCurrency();


        Intent intent = getIntent();
        // With no intent or no order ID, no request is made and the dialog is never shown, so only
        // the empty-data layout appears.
        if(intent!=null){
            mOrderID = intent.getStringExtra(Constant.KEY_ORDER_ID);

            if(mOrderID!=null){
                dialog.show();
                // Asynchronous; the order arrives later through onTaskCompleted with the key
                // "rental_history".
                downloadData.getRentalHistory(auth_token,mOrderID);
            }else {
                rlEmptyData.setVisibility(View.VISIBLE);
            }
        }
        else{
            rlEmptyData.setVisibility(View.VISIBLE);
        }
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();

// let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onTaskCompleted(String result) {
        // The dialog is dismissed for every result key before the switch, so results this screen
        // ignores still close it.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        switch (result) {

            case "rental_history":

                // A null shared order after a finished request is treated as no data.
                if(DataController.mifiRentalHistroy!=null){

                    rlEmptyData.setVisibility(View.GONE);
                    initDataSet(DataController.mifiRentalHistroy);
                }else {
                    rlEmptyData.setVisibility(View.VISIBLE);
                }
                break;


            default:
                break;
        }
    }


    /**
     * Fills the header views from the order, then builds the timeline: an optional "collected"
     * row, the order's own detail rows sorted by date, and a closing row.
     */
    private void initDataSet(MifiRentalHistroy mifiRentalHistroy){
        mHistories = new ArrayList<>();

        txtOrderId.setText(mifiRentalHistroy.orderID);
        Double total;

        // Uses the same rate and the same SGD formatting rule as the placeholder set in onCreate.
        total  = cc.newPrice (mifiRentalHistroy.total, exchanged_double);

        if (currCode.equals("SGD")) {

            mTxtTotal.setText ((String.format (Locale.ENGLISH, "%.1f", total)));

        } else {
            mTxtTotal.setText ((String.format (Locale.ENGLISH, "%.0f", total)));
        }

        // Status 0 or 1 shows as in progress and 2 to 5 as completed; any other value leaves
        // txtStatus with whatever text and colour the layout gave it.
        if(mifiRentalHistroy.statusId==0||mifiRentalHistroy.statusId==1){
            txtStatus.setText(getResources().getString(R.string.txt_in_progress));
            txtStatus.setTextColor(getResources().getColor(R.color.colorCamera));
        }else if(mifiRentalHistroy.statusId==2||mifiRentalHistroy.statusId==4
                ||mifiRentalHistroy.statusId==5||mifiRentalHistroy.statusId==3){
            txtStatus.setText(getResources().getString(R.string.txt_completed));
            txtStatus.setTextColor(getResources().getColor(R.color.salomon_c));

        }



        txtDevice_Id.setText(mifiRentalHistroy.serialNo);


        // A null or empty detail list shows the empty-data layout, even though the order ID, total
        // and status have already been filled in above.
        if(mifiRentalHistroy.mifiRentalHistroyDetails!=null&&mifiRentalHistroy.mifiRentalHistroyDetails.size()>0){

            // "1900-01-01T00:00:00" marks a date that has not been set
            if(!mifiRentalHistroy.collectionDate.equals("1900-01-01T00:00:00")){
                MifiRentalHistroyDetail rentalHistroyDetail = new MifiRentalHistroyDetail(mifiRentalHistroy.collectionDate,
                        getResources().getString(R.string.txt_hotspot_collected),
                        "NOCARD",mifiRentalHistroy.serialNo,0.00,"");
                // The row is appended to the list inside the fetched order object, which is the
                // same object held in DataController, so it is sorted along with the server rows.
                mifiRentalHistroy.mifiRentalHistroyDetails.add(rentalHistroyDetail);
            }



            // Sorts from oldest to newest by parsing each rentalDate. If a date fails to parse,
            // the two raw strings are compared as text, which gives the same order for well-formed
            // strings in this fixed-width pattern.
            Collections.sort(mifiRentalHistroy.mifiRentalHistroyDetails, new Comparator<MifiRentalHistroyDetail>() {
                @Override
                public int compare(MifiRentalHistroyDetail o1, MifiRentalHistroyDetail o2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);
                    try {
                        return (sdf.parse(o1.rentalDate)).compareTo(sdf.parse(o2.rentalDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return (o1.rentalDate).compareTo(o2.rentalDate);
                    }
                }
            });

            // Copied only after sorting, so the adapter receives the rows in date order.
            mHistories.addAll(mifiRentalHistroy.mifiRentalHistroyDetails);

            String date = "";
            String title = "";
            // The returned date and title stay empty when returnedDate holds the unset marker.
            if(!mifiRentalHistroy.returnedDate.equals("1900-01-01T00:00:00")){
                date = mifiRentalHistroy.returnedDate;
                title = getResources().getString(R.string.txt_wifi_returned);
            }


            // This closing row is added after sorting, so it always comes last, even when its date
            // and title are empty.
            MifiRentalHistroyDetail rentalHistroyDetail = new MifiRentalHistroyDetail(date,
                    title,
                    "","",0.00,"1");

            mHistories.add(rentalHistroyDetail);
            // The adapter also receives the order's statusId along with the rows.
            mOrderAdapter = new WifiRentalHistoryDetailAdapter(WifiRentalOrderDetailsActivity.this,
                    mHistories,mifiRentalHistroy.statusId);
            mCartRecyclerView.setAdapter(mOrderAdapter);
        }else {
            rlEmptyData.setVisibility(View.VISIBLE);
        }


    }


}

/*
 * Shows the plans of one reservation passed in by the launching intent, lets the user pick plans,
 * and posts a cancel request for the picked package ids. The plan list lives in the shared
 * DataController.mWifiPlanCancelList: onCreate fills it and hands it to the adapter, and
 * confirmCancelReservation reads back each plan's isSelected flag. The request goes through
 * UploadData with this activity as its OnTaskCompleted callback, and a non-cancelable progress
 * dialog blocks the screen until onTaskCompleted closes it. On success the activity returns
 * RESULT_OK with a message; on failure it stays open and shows the shared failure message. Both
 * exit paths the user can take return RESULT_CANCELED.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.mifiReservation.adapter.CancelWifiPlanAdapter;
import com.mirarex.travel.hotspot.model.Kioskless.ReqBodyCancelWifi;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.Kioskless.WifiReservationResult;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.List;

public class CancelReservationActivity extends AppCompatActivity implements OnTaskCompleted {

    /**
     * The activity itself as a Context, passed to UploadData so the request runs against this
     * screen.
     */
    private Context mContext = this;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.main_content)
    CoordinatorLayout mContainer;
    @BindView(R.id.rv_wifi_plan)
    RecyclerView rvWifiPlan;
    /**
     * Stays null when the intent has no reservation extra; confirmCancelReservation then refuses
     * to send and shows the select-plan message.
     */
    private WifiReservationResult reservation;
    private UserSeassion userSeassion;
    private Alerts alerts;
    private Dialog dialog;


    /**
     * Runs before onCreate, so the session must be built from the raw base context here. The saved
     * language has to be known before LocaleHelper wraps that context, so resources load in the
     * user's language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        userSeassion = new UserSeassion(base);
        super.attachBaseContext(LocaleHelper.onAttach(base, userSeassion.getAppLanaguage()));
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reservation);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // until then the toolbar and list fields are null.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_wifi_reservation);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // The toolbar arrow behaves like the "not cancel" button: result RESULT_CANCELED, then a
        // slide-out animation.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goBackIntent = new Intent();
                setResult(RESULT_CANCELED, goBackIntent);
                finish();
                // Called right after finish so the closing transition uses these slide animations
                // instead of the default.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });


        alerts = new Alerts();
        // One progress dialog for the whole screen. It is shown when a request is sent and
        // dismissed only in onTaskCompleted; being non-cancelable, the user cannot close it while
        // the request is pending.
        dialog = new Dialog(this);
        // A window feature must be requested before the dialog's content view is set, so this line
        // has to stay above setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        dialog.setCancelable(false);


        Intent intent = getIntent();
        // Reset on every launch so selections left over from an earlier screen are never sent; if
        // the intent carries no plans, the list stays empty.
        DataController.mWifiPlanCancelList = new ArrayList<>();

        if (intent != null && intent.hasExtra(Constant.KEY_RESERVATION_DETAIL)) {
            reservation = intent.getParcelableExtra(Constant.KEY_RESERVATION_DETAIL);
            // With no plans, no adapter is attached and the list shows nothing. Pressing confirm
            // then finds no selected plan and shows the select-plan message.
            if (reservation.wifiPlans != null && reservation.wifiPlans.size() > 0) {
                // The shared field and reservation.wifiPlans become the same list object, so
                // isSelected flags set on its items are the ones read at confirm time.
                DataController.mWifiPlanCancelList = reservation.wifiPlans;
                initWifiPlan();
            }
        }
    }

    private void initWifiPlan() {
        CancelWifiPlanAdapter wifiPlanAdapter = new CancelWifiPlanAdapter(this, DataController.mWifiPlanCancelList);
        // LinearLayoutManager(Context) lays items out vertically by default.
        LinearLayoutManager horiztonalLayoutManagaer
                = new LinearLayoutManager(CancelReservationActivity.this);

        rvWifiPlan.setLayoutManager(horiztonalLayoutManagaer);
        rvWifiPlan.setAdapter(wifiPlanAdapter);
    }

    /**
     * Collects the packageId of every plan flagged isSelected. Example: plans P1 (selected), P2
     * (not selected) and P3 (selected) give ["P1","P3"]. The request is sent only if at least one
     * id was found and the reservation and its reservationNo are non-null; otherwise an info
     * message asks the user to select a plan.
     */
    @OnClick(R.id.btn_confirm_to_cancel)
    public void confirmCancelReservation() {
        ReqBodyCancelWifi reqBodyCancelWifi = new ReqBodyCancelWifi();
        List<String> packageId = new ArrayList<>();

        if (DataController.mWifiPlanCancelList != null && DataController.mWifiPlanCancelList.size() > 0) {
            for (WifiPlan wifiPlan : DataController.mWifiPlanCancelList) {
                if (wifiPlan.isSelected) {
                    packageId.add(wifiPlan.packageId);
                }
            }
        }

        if (packageId.size() > 0 && reservation != null && reservation.reservationNo != null) {
            // The dialog goes up before the post, so the screen stays blocked until
            // onTaskCompleted reports the outcome.
            dialog.show();
            reqBodyCancelWifi.setPackageID(packageId);
            reqBodyCancelWifi.setReservationNo(reservation.reservationNo);
            System.out.println("PostData---" + new Gson().toJson(reqBodyCancelWifi));
            new UploadData(mContext, this).postWifiCancel(reqBodyCancelWifi);
        } else {
            alerts.showInfo(mContainer, getResources().getString(R.string.msg_select_wifi_plan));
        }
    }

    @OnClick(R.id.btn_not_cancel)
    public void notCancelReservation() {
        Intent goBackIntent = new Intent();
        setResult(RESULT_CANCELED, goBackIntent);
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * The dialog is dismissed first, whatever the result. A result string other than the two
     * handled below only closes the dialog and leaves the screen as it is.
     */
    @Override
    public void onTaskCompleted(String result) {
        dialog.dismiss();
        switch (result) {
            case "cancel_wifi_plan_success":
                Intent intent = new Intent();
                // The caller receives the localized success text under KEY_CANCEL_SUCCESS along
                // with RESULT_OK.
                intent.putExtra(Constant.KEY_CANCEL_SUCCESS,getResources().getString(R.string.msg_cancel_success));
                setResult(RESULT_OK,intent);
                finish();
                break;
            case "cancel_wifi_plan_fail":
                // The failure text is read from the shared DataController field; this activity
                // never writes that field itself.
                alerts.showAlert(mContainer, DataController.mWifiPlanCancelMessage);
                break;
        }
    }
}

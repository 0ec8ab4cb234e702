/*
 * Shows the dashboard for a rented MiFi hotspot: device stats, a horizontal pager of data-usage
 * packages, and an upgrade button whose look depends on the zone and order states. Each
 * DownloadData request stores its result in static DataController fields and reports a request
 * code to onTaskCompleted, which chains the steps: a zone check leads to device info, device info
 * to the order list, and the order list to the usage pager or an empty-state UI. onResume starts
 * this chain, and a handler re-runs the zone check every minute until the activity is destroyed.
 * One progress dialog is shown before requests and dismissed when the chain reaches a final step.
 * Back navigation, activation and upgrades route to other screens, falling back to the map screen
 * when this one is alone in its task.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResMifi;
import com.mirarex.travel.hotspot.Services.AlarmReceiver;
import com.mirarex.travel.hotspot.adapter.MifiConnAdapter;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.helper.PrefManager;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationListActivity;
import com.mirarex.travel.hotspot.model.MifiConnection;
import com.mirarex.travel.hotspot.model.MifiDevice.MifiOrder;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Passed as the OnTaskCompleted listener to its own DownloadData, so every request result returns
 * here by request code.
 */
public class WifiActivity extends AppCompatActivity implements OnTaskCompleted {
    private DownloadData mDownloadData;
    /**
     * Shared non-cancelable progress dialog. It is shown before network work and dismissed by the
     * mActivate, mZone (no zone), getUsage and token_request branches of onTaskCompleted.
     */
    private Dialog mDialog;
    /**
     * Created first in attachBaseContext to read the app language, then re-created in onCreate
     * with the activity itself as its context.
     */
    private UserSeassion userSeassion;
    @BindView(R.id.li_data_usage_layout)
    LinearLayout liDataUsageLayout;

    @BindView(R.id.li_no_mifi_connections)
    LinearLayout liNoMifiConnections;
    private String mLanguageCode = "de";
    /**
     * Created on the UI thread in onCreate. The refresh runnable re-posts itself every 60 seconds,
     * so only removeCallbacks stops the cycle.
     */
    private Handler myHandler;
    private Runnable mRefreshHandlerRunnable;
    private Alerts mAlerts;
    LinearLayoutManager mLayoutManager;
    private String mMobileNetwork;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.data_usage_progress)
    RecyclerView data_usage_progress_list;
    /**
     * Kept as a field, unlike the other prompt dialog, so onDestroy can dismiss it if it is still
     * showing.
     */
    Dialog dialogNoDeviceConnected;

    @BindView(R.id.btn_view_wifi_action)
    Button mBtnWifiAction;

    @BindView(R.id.txt_battery_status)
    TextView mBatteryStatus;
    @BindView(R.id.txt_connection_count)
    TextView mConnectionCount;
    @BindView(R.id.txt_signal_status)
    TextView mSignalStatus;

    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    @BindView(R.id.wifi_dashboard)
    CoordinatorLayout wifiDashboard;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.txt_terms)
    TextView txt_terms;
    @BindView(R.id.li_terms)
    LinearLayout liTerms;
    @BindView(R.id.txt_policy)
    TextView txt_policy;
    @BindView(R.id.txt_country)
    TextView mCountry;

    private PrefManager prefManager;

    private String notificationTitle, notificationText;
    /**
     * Another reference to this activity, used as the Context for intents, preferences and the
     * adapter.
     */
    private Context context = WifiActivity.this;
    private int currentNotificationID = 0;

    private Bitmap icon;

    /**
     * Stays empty until initMifiPackage copies the first order's id into it. While it is empty,
     * the history menu item does nothing.
     */
    private String OrderID = "";

    /**
     * Runs before onCreate, so the wrapped context carries the saved language, and every resource
     * lookup, including the layout, uses that locale.
     */
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        String language = userSeassion.getAppLanaguage();
        super.attachBaseContext(LocaleHelper.onAttach(newBase, language));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. Without it, the toolbar calls below would hit null views.
        ButterKnife.bind(WifiActivity.this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_wifi);
        mAppBar.bringToFront();
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, which is
        // why the toolbar is installed first.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        userSeassion = new UserSeassion(WifiActivity.this);
        mDownloadData = new DownloadData(WifiActivity.this, this);
        mAlerts = new Alerts();

        mDialog = new Dialog(WifiActivity.this);
        // requestFeature has to come before the dialog's setContentView, or the window rejects it.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.hotspot_progress_dialog);

        myHandler = new Handler();

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

        prefManager = new PrefManager(WifiActivity.this);

    }

    /**
     * Second step of the load chain, reached from the mZone result when a zone exists; its reply
     * comes back as mInfo. The check avoids showing a dialog that onResume or the refresh runnable
     * already opened.
     */
    private void initDeviceinfo() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDownloadData.get_mifi_info();
    }

    @OnClick(R.id.li_terms)
    public void showTerms() {
        // Both legal links open in the in-app browser screen, passing the address and a localised
        // title as extras.
        Intent i = new Intent(context, UrlBrowserActivity.class);
        i.putExtra("url", "https://portal.example/terms-of-use-mobile.php");
        i.putExtra("title", getResources().getString(R.string.title_terms_of_use));
        startActivity(i);
    }

    @OnClick(R.id.txt_policy)
    public void showPolicy() {
        Intent i = new Intent(context, UrlBrowserActivity.class);
        i.putExtra("url", "https://portal.example/privacy-policy-mobile.php");
        i.putExtra("title", getResources().getString(R.string.title_privacy_policy));
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDialog.show();
        mDownloadData.get_device_zone();
        // Each resume restarts the load chain with a zone request. The old runnable is removed
        // before refreshDashboard builds a new one; without that, every resume would leave another
        // minute-long cycle posted on the handler.
        if (myHandler != null) {
            if (mRefreshHandlerRunnable != null) {
                myHandler.removeCallbacks(mRefreshHandlerRunnable);
            }
        }
        refreshDashboard();
    }

    /**
     * Empty-state layout, used when there is no zone or no orders. It hides the usage pager, shows
     * the no-connection panel and styles the action button as an enabled upgrade button.
     */
    private void initUI() {
        liDataUsageLayout.setVisibility(View.GONE);
        liNoMifiConnections.setVisibility(View.VISIBLE);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // Index 0 is taken as the current task, and its numActivities tells whether this
                // screen is alone in it.
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
                String onClickClassname = taskInfo.get(0).topActivity.getClassName();
                // Inside the listener, getClass() is the anonymous listener class rather than the
                // activity, so the suffix is added to the top activity's name before comparing the
                // two.
                onClickClassname += "$1";

                // Back opens the map only when this screen is alone in its task, so closing it
                // does not leave the app. Otherwise it just finishes, revealing the screen
                // beneath.
                if (taskInfo.get(0).numActivities == 1 && onClickClassname.equals(getClass().getName())) {
                    mDialog.show();
                    Intent intent = new Intent(context, MapActivity.class);
                    startActivity(intent);
                    WifiActivity.this.finish();
                    // Calling overridePendingTransition right after finish applies the slide
                    // animation to this exit.
                    WifiActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                } else {
                    WifiActivity.this.finish();
                    WifiActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }
            }
        });
        mBtnWifiAction.setBackgroundColor(getResources().getColor(R.color.yellow));
        mBtnWifiAction.setTextColor(getResources().getColor(R.color.blue));
        mBtnWifiAction.setText(getResources().getText(R.string.upgrade_wifi));
        mBtnWifiAction.setEnabled(true);
        liTerms.setVisibility(View.GONE);
        mBtnWifiAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the toolbar arrow, but uses isTaskRoot: a root instance opens
        // the map before finishing instead of closing the task.
        if (!isTaskRoot()) {
            super.onBackPressed();
        } else {
            mDialog.show();
            Intent intent = new Intent(context, MapActivity.class);
            startActivity(intent);
            this.finish();
            this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wifi_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_card) {

            // OrderID is set only after getUsage has returned orders. Before that, the tap is
            // still consumed (returns true) but nothing opens.
            if (!OrderID.equals("")) {
                Intent intent_wifi_history = new Intent(WifiActivity.this, WifiRentalHistoryActivity.class);
                intent_wifi_history.putExtra(Constant.KEY_ORDER_ID, OrderID);
                startActivity(intent_wifi_history);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_view_wifi_action)
    public void activeWifi() {


        // Offline, only a warning is shown. With no zone, the upgrade screen opens in its
        // no-device mode through the extra. With a zone, loadUpgradeWifiAct decides from the
        // latest package.
        if (isInternetAvailable()) {
            if (DataController.mifi_conn_zone != null) {
                loadUpgradeWifiAct();
            } else {
                Intent intent = new Intent(WifiActivity.this, UpgradeWifiActivity.class);
                intent.putExtra("wifi_upgrade_without_device", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        } else {
            mAlerts.showWarning(wifiDashboard, getString(R.string.notification_no_connection));
        }
    }

    private void loadUpgradeWifiAct() {
        if (DataController.mifiConnections != null && DataController.mifiConnections.size() > 0) {
            // Only the last connection in the list is checked. For example, statuses [USED,
            // UPGRADE ANYTIME] open the upgrade screen, while [UPGRADE ANYTIME, USED] show the
            // cannot-upgrade notice. The list is the one initMifiPackage builds, which stops at
            // the first UNUSED order.
            if (DataController.mifiConnections.get(DataController.mifiConnections.size() - 1).status.equals("UPGRADE ANYTIME")) {
                startActivity(new Intent(WifiActivity.this, UpgradeWifiActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                mAlerts.showInfo(wifiDashboard, getResources().getString(R.string.notification_sorry_cannot_upgrade));
            }
        } else {
            mAlerts.showInfo(wifiDashboard, getResources().getString(R.string.notification_sorry_cannot_upgrade));
        }
    }

    /**
     * Final step after activation or a token reply. It records the wifi as active in preferences
     * and replaces this screen with the map, tagged with the ACTIVATED_WIFI extra.
     */
    public void Next() {

        prefManager.setWifiStatus(true);

        mDialog.show();

        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(Constant.ACTIVATED_WIFI, Constant.ACTIVATED_WIFI);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing dialogs that are still showing keeps their windows from outliving the
        // activity. Removing the runnable ends the refresh cycle, which would otherwise keep
        // firing against a destroyed activity.
        super.onDestroy();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (dialogNoDeviceConnected != null && dialogNoDeviceConnected.isShowing()) {
            dialogNoDeviceConnected.dismiss();
        }
        if (myHandler != null && mRefreshHandlerRunnable != null) {
            myHandler.removeCallbacks(mRefreshHandlerRunnable);
        }
    }

    @Override
    public void onTaskCompleted(String requestCode) {
        // Request codes are matched as strings, and unknown codes fall through to default and are
        // ignored. Results are not passed in; each branch reads whatever DataController holds when
        // the callback arrives.
        switch (requestCode) {
            case "mActivate":
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                prefManager.setWifiStatus(true);

                SendNotification();
                // A new guest token is fetched when the user has neither a login nor a guest
                // session, or when the stored API version differs from the live one. Its reply
                // arrives as token_request, which then calls Next. Only a matching version goes
                // straight to Next.
                if (userSeassion.checkLogin() == false && userSeassion.checkGuestLogin() == false) {
                    mDownloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
                } else {
                    if (userSeassion.checkapiVersion().equalsIgnoreCase(Constant.LIVE_API_VERSION)) {
                        Next();
                        System.out.println("API" + Constant.LIVE_API_VERSION);
                    } else {
                        mDownloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
                    }
                }

                // May run after Next has called finish; finish only schedules teardown, so the
                // request is still sent. A missing stored token gives a null regId, and a null
                // resMifi throws here, where the exception is caught and printed.
                try {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("HS_firebase", 0);
                    String regId = sharedPreferences.getString("regId", null);
                    ResMifi resMifi = DataController.resMifi;
                    mDownloadData.postMifiCustomerFcmToken(resMifi.mifi_id, regId);
                } catch (Exception e) {
                    System.out.println("FCM--" + e.getMessage());
                }

                break;
            case "mInfo":
                // Device stats are shown as strings taken straight from the response, and the
                // order request chains on to getUsage. Nothing happens when resMifi is null.
                ResMifi resMifi = DataController.resMifi;
                if (resMifi != null) {
                    mDownloadData.get_mifi_order(resMifi.mifi_id);
                    mBatteryStatus.setText(resMifi.battery_remaining);
                    mConnectionCount.setText(resMifi.device_connections);
                    mSignalStatus.setText(resMifi.network_signal);
                }
                break;
            case "mZone":
                // With a zone, the chain continues. Without one, it ends here with the empty-state
                // UI.
                if (DataController.mifi_conn_zone != null) {
                    initDeviceinfo();
                } else {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    initUI();
                }
                break;
            case "getUsage":
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // Any non-empty order list switches to the usage pager. A null or empty list falls
                // back to the empty state.
                if (DataController.mifiOrders != null && DataController.mifiOrders.size() > 0) {
                    mBtnWifiAction.setEnabled(true);
                    mBtnWifiAction.setVisibility(View.VISIBLE);
                    liDataUsageLayout.setVisibility(View.VISIBLE);
                    liNoMifiConnections.setVisibility(View.GONE);
                    initMifiPackage();
                } else {
                    initUI();
                }
                break;
            case "token_request":
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Next();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the shared DataController.mifiConnections list from mifiOrders, styles the action
     * button and fills the pager. It is called only from the getUsage branch, after checking that
     * orders are non-empty, and the loop below relies on that.
     */
    private void initMifiPackage() {
        if (DataController.mifiConnections != null) {
            // Clearing first stops each minute-long refresh from appending duplicates of the same
            // orders.
            DataController.mifiConnections.clear();
        }
        mBtnWifiAction.setEnabled(true);

        int activeOrderPosition = 0;
        if (DataController.mifi_conn_zone != null) {
            mBtnWifiAction.setVisibility(View.VISIBLE);
            // Both branches give the button the same upgrade look. The non-RED branch also sets up
            // the back arrow and hides the terms row.
            if (DataController.mifi_conn_zone.equalsIgnoreCase("RED")) {
                mBtnWifiAction.setBackgroundColor(getResources().getColor(R.color.yellow));
                mBtnWifiAction.setTextColor(getResources().getColor(R.color.blue));
                mBtnWifiAction.setText(getResources().getText(R.string.upgrade_wifi));
                mBtnWifiAction.setEnabled(true);
            } else {
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
                mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
                        String onClickClassname = taskInfo.get(0).topActivity.getClassName();
                        // The suffix differs from the one in initUI because this listener is a
                        // separate anonymous class, and getClass() names that class.
                        onClickClassname += "$2";

                        if (taskInfo.get(0).numActivities == 1 && onClickClassname.equals(getClass().getName())) {
                            mDialog.show();
                            Intent intent = new Intent(context, MapActivity.class);
                            startActivity(intent);
                            WifiActivity.this.finish();
                            WifiActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        } else {
                            WifiActivity.this.finish();
                            WifiActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        }
                    }
                });
                mBtnWifiAction.setBackgroundColor(getResources().getColor(R.color.yellow));
                mBtnWifiAction.setTextColor(getResources().getColor(R.color.blue));
                mBtnWifiAction.setText(getResources().getText(R.string.upgrade_wifi));
                mBtnWifiAction.setEnabled(true);
                liTerms.setVisibility(View.GONE);
                mBtnWifiAction.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < DataController.mifiOrders.size(); i++) {
                // OrderID always takes the first order's id, whatever i is, so the history screen
                // opens for the first order.
                OrderID = DataController.mifiOrders.get(0).order_id;
                MifiOrder order = DataController.mifiOrders.get(i);
                // Null dates become "0", so Long.parseLong yields 0 instead of failing. A non-null
                // date must print as a whole number for parseLong to accept it.
                String dateExpired = (order.date_expired == null) ? "0" : String.valueOf(order.date_expired);
                String dateAdded = (order.date_added == null) ? "0" : String.valueOf(order.date_added);
                // The battery, connection count, network and country arguments are fixed literals.
                // The numeric order fields are unboxed with doubleValue.
                MifiConnection conn = new MifiConnection(order.plan_name, order.data_added.doubleValue(), order.data_used.doubleValue(),
                        Long.parseLong(dateAdded), Long.parseLong(dateExpired), "80%", "1", "4G",
                        "Singapore", order.status, order.RemainingDays, order.RemainingTime, order.Price.doubleValue(),
                        order.ValidHours.doubleValue(), order.DataSize.doubleValue(),
                        order.plan_name, order.order_id, order.transaction_id, order.plan_id);

                DataController.mifiConnections.add(conn);
                // activeOrderPosition ends at the last REMAINING index seen before any break. For
                // example, statuses [USED, REMAINING, UNUSED, REMAINING] add three connections,
                // set the position to 1 and stop at index 2, so the fourth order is not added.
                if (order.status.equals("REMAINING")) {
                    activeOrderPosition = i;
                }

                // An unused order means the upgrade is already bought, so the action is disabled
                if (order.status.equals("UNUSED")) {
                    mBtnWifiAction.setEnabled(false);
                    mBtnWifiAction.setBackground(getResources().getDrawable(R.drawable.btn_border_desable));
                    mBtnWifiAction.setTextColor(getResources().getColor(R.color.lightGrey));
                    mBtnWifiAction.setText(getResources().getText(R.string.wifi_upgraded));
                    liTerms.setVisibility(View.INVISIBLE);
                    break;
                }
            }

            mLayoutManager = new LinearLayoutManager(WifiActivity.this, LinearLayoutManager.HORIZONTAL, false);
            MifiConnAdapter mifiConnAdapter = new MifiConnAdapter(context, DataController.mifiConnections);

            // The fling listener is cleared first because attachToRecyclerView throws when the
            // RecyclerView already has one, which it does once an earlier refresh has attached a
            // snap helper.
            data_usage_progress_list.setOnFlingListener(null);
            // PagerSnapHelper makes the horizontal list settle on one package at a time.
            SnapHelper startSnapHelper = new PagerSnapHelper();
            startSnapHelper.attachToRecyclerView(data_usage_progress_list);
            data_usage_progress_list.setLayoutManager(mLayoutManager);
            data_usage_progress_list.setAdapter(mifiConnAdapter);
            if (DataController.mifiConnections != null && DataController.mifiConnections.size() > 0) {
                try {
                    // Scrolls the pager to the package still in use, which is position 1 in the
                    // example above.
                    data_usage_progress_list.smoothScrollToPosition(activeOrderPosition);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * A network that is still connecting counts as available, so a request can still fail right
     * after this returns true.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Posts a fixed usage warning under notification id 1, so a later post replaces the earlier
     * one instead of stacking.
     */
    private void DataUsageExceedNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Below that, the builder's channel id is
        // ignored and the defaults set on the builder apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(
                    "my_channel_id_01", "My Notifications", NotificationManager.IMPORTANCE_MAX);

            // Configure the notification channel.
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(WifiActivity.this, "my_channel_id_01");
        mBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker("Hearty365")
                .setContentTitle("Usage Limit Exceed")
                .setContentText("You have remaining only 100MB, Please upgrade.")
                .setContentInfo("Info");

        mNotificationManager.notify(1, mBuilder.build());
    }

    /**
     * Full-screen, bottom-aligned prompt that back and outside taps cannot cancel, so the user
     * must pick a button. Confirm leads to login (with a previous_activity extra) or to the
     * reservation list; close finishes this screen.
     */
    private void noDeviceConnected() {
        final LayoutInflater inflater = getLayoutInflater();
        final View langLayout = inflater.inflate(R.layout.dialog_no_device_connected_layout, null);

        dialogNoDeviceConnected = new Dialog(WifiActivity.this, R.style.Promt_Dialog);
        dialogNoDeviceConnected.setContentView(langLayout);

        dialogNoDeviceConnected.setCancelable(false);
        dialogNoDeviceConnected.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        dialogNoDeviceConnected.getWindow().setGravity(Gravity.BOTTOM);

        Button mConfirmButton = dialogNoDeviceConnected.findViewById(R.id.btn_confirm);
        ImageView mClose = dialogNoDeviceConnected.findViewById(R.id.btn_back);


        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest session is treated like being signed out, so only a full login reaches
                // the reservation list.
                if (userSeassion.checkGuestLogin() == true || userSeassion.checkLogin() == false) {
                    Intent mLoginPage = new Intent(WifiActivity.this, LoginActivity.class);
                    mLoginPage.putExtra("previous_activity", "wifi_reservation");
                    startActivity(mLoginPage);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    WifiActivity.this.finish();
                } else {
                    Intent reservation = new Intent(WifiActivity.this, WifiReservationListActivity.class);
                    startActivity(reservation);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    WifiActivity.this.finish();
                }
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiActivity.this.finish();
            }
        });

        if (!dialogNoDeviceConnected.isShowing()) {
            dialogNoDeviceConnected.show();
        }
    }

    /**
     * Each tick shows the progress dialog and re-requests the zone, which re-runs the whole load
     * chain. The first tick comes 60 seconds after scheduling, since onResume already made the
     * immediate request.
     */
    private void refreshDashboard() {
        mRefreshHandlerRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                mDownloadData.get_device_zone();
                // Re-posting from inside run keeps the cycle going. The field is read when run
                // executes, so it re-posts whichever runnable the field holds at that moment.
                myHandler.postDelayed(mRefreshHandlerRunnable, 60000);
            }
        };
        myHandler.postDelayed(mRefreshHandlerRunnable, 60000);
    }

    /**
     * Called on each activation. The PendingIntent uses request code 0 and the same receiver
     * intent, so AlarmManager replaces any earlier pending alarm instead of adding a second one.
     * The title and message travel to AlarmReceiver as extras.
     */
    public void SendNotification() {

        // Schedule the welcome notification two hours from now

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Intent i = new Intent(context, AlarmReceiver.class);
        i.putExtra("message", "Get free walking tours & welcome vouchers now!");
        i.putExtra("title", "Welcome to our Neighbourhood");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);

        // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000, pendingIntent);
    }

    /**
     * Shows the given message in a non-cancelable bottom dialog whose only button reads Close.
     */
    private void showNoRentalMessage(String message) {
        final LayoutInflater inflater = getLayoutInflater();
        final View langLayout = inflater.inflate(R.layout.dialog_confirm_layout, null);

        final Dialog dialogPromt = new Dialog(WifiActivity.this, R.style.Promt_Dialog);
        dialogPromt.setContentView(langLayout);

        dialogPromt.setCancelable(false);
        dialogPromt.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        dialogPromt.getWindow().setGravity(Gravity.BOTTOM);

        Button mConfirmButton = dialogPromt.findViewById(R.id.btn_confirm);
        TextView mTxtNote = dialogPromt.findViewById(R.id.txt_note);

        mTxtNote.setText(message);
        mConfirmButton.setText(R.string.close);

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPromt.dismiss();

                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);

                // With more than one activity in the current task, this screen just finishes.
                // Otherwise the map opens on top, and this screen stays in the task beneath it.
                if (taskInfo.get(0).numActivities > 1) {
                    WifiActivity.this.finish();
                } else {
                    mDialog.show();
                    Intent intent = new Intent(context, MapActivity.class);
                    startActivity(intent);
                }
            }
        });

        dialogPromt.show();
    }
}

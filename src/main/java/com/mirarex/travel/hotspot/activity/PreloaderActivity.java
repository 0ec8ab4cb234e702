/*
 * Acts as the app's entry screen: it prepares the session, works out where the user should land,
 * and then opens the map or the Wi-Fi screen. onCreate sets the shared User-Agent, the locale, the
 * location client and the Realm setup, and starts a background lookup of the device's country.
 * onStart reads Branch deep-link data and sets one routing flag. Control then passes through the
 * location permission and settings checks into initDataAndGonext, which loads the country list or
 * requests a guest token. Replies arrive as string keys in onTaskCompleted, and getToken or
 * gotoMapActivity picks the next screen from the instance flags and the static DataController
 * fields.
 */
package com.mirarex.travel.hotspot.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.OfflineMode.MyOrderController;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResMifi;
import com.mirarex.travel.hotspot.api.ApiClient;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.helper.PrefManager;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to DownloadData as the OnTaskCompleted listener, so each network step is continued
 * from the string key handled in onTaskCompleted.
 */
public class PreloaderActivity extends AppCompatActivity implements OnTaskCompleted {
    /**
     * Request code handed to startResolutionForResult for the location-settings dialog;
     * onActivityResult switches on the result code, not on this value.
     */
    private static final int REQUEST_CHECK_SETTINGS = 123;
    /**
     * Request code for the single runtime request that asks for fine and coarse location together.
     */
    private static final int RequestPermissionCode = 1;
    private String LanguageID;
    private User user;
    private PrefManager prefManager;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private Context context = this;
    private Location location = null;
    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private static final double DEFAULT_LOCATION_LATITUDE = 1.3017234;
    private static final double DEFAULT_LOCATION_LONGITUDE = 103.8358933;
    /**
     * Routing flags set by handleIntent or by the Branch link in onStart. getToken and
     * gotoMapActivity test them in a fixed order, and only the first true flag adds its extra:
     * gotoDashboard opens WifiActivity, and the others add one MapActivity extra.
     */
    private boolean goToSubCat = false;
    private boolean goToNeighbourhood = false;
    private boolean gotoDashboard = false;
    private boolean reservehotspot = false;
    private boolean wifireservation = false;
    private boolean scantocollect = false;
    private boolean walkingtours = false;
    private boolean welcomevouchers = false;
    private boolean wheretoshop = false;
    private boolean attractionstours = false;
    private boolean wheretoeat = false;
    private boolean top20 = false;
    private double latitude;
    private double longitude;
    private String area;
    private String cat;
    private String cat_id;
    private LocationRequest mLocationRequest;
    private Alerts alert;
    /**
     * Location update intervals in milliseconds for the LocationRequest: an interval of 1000 ms
     * and a fastest interval of 500 ms, i.e. one update per second and at most two.
     */
    private static final int INTERVAL = 1000;
    private static final int FASTEST_INTERVAL = 500;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private ArrayList<SubCategory> subCategory;
    private int pos;
    private String mainCat_id;
    private Realm realm;
    private Locale locale;
    private static final String LANGUAGE_ID = "7e8d05db-65cd-4e60-bc6e-b5852f92";
    private String auth_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below build state that the Branch callback in onStart and the location
        // callbacks rely on, such as downloadData, userSeassion, mLocationRequest and
        // mGoogleApiClient.
        super.onCreate(savedInstanceState);

        // DownloadData gets this activity as its callback, so every request made through it is
        // continued in onTaskCompleted.
        downloadData = new DownloadData(context, this);

        /* User-Agent to send with each request */
        DataController.user_agent = getResources().getString(R.string.app_name)
                .concat("/")
                .concat(Constant.LIVE_API_VERSION)
                .concat(" (")
                .concat(getApplicationContext().getPackageName())
                .concat("; build:")
                .concat(String.valueOf(Build.VERSION.SDK_INT))
                .concat("; Android ")
                .concat(String.valueOf(Build.VERSION.RELEASE))
                .concat(")");
        // For example, an app on SDK 28 with release "9" gets a value of the form name/version
        // (package; build:28; Android 9).
        System.out.println("button press on package name = " + DataController.user_agent);

        prefManager = new PrefManager(context);
        userSeassion = new UserSeassion(context);
        // Language id passed later to showPlace when a product is fetched by id.
        LanguageID = userSeassion.getAppLanguageID();
        LanguageID = userSeassion.getAppLanguageID();
        // Picks a Locale from the stored language code; the locale used for resources is applied
        // earlier, in attachBaseContext.
        setLocale();

        // The profile is used at once to print its currency, so getProfile is expected to return a
        // User here.
        user = userSeassion.getProfile();
        System.out.println("currency--" + user.getUserCurrency());

        // initialize location and client api
        mLocationRequest = new LocationRequest();
        // Request settings are set before buildGoogleApiClient so that the location-settings check
        // in checkPermissionAndGoAtivity and onRequestPermissionsResult can use mLocationRequest.
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Connects the Play services client needed by
        // LocationServices.SettingsApi.checkLocationSettings.
        buildGoogleApiClient();

        // setting up for realm database
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this)
                .name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build());
        // The default configuration is set first so any default Realm opened after this point uses
        // it. With deleteRealmIfMigrationNeeded, a schema change wipes the local database instead
        // of migrating it.
        realm = MyOrderController.with(this).getRealm();
        // Starts an offline-voucher redemption through DownloadData; any reply comes back through
        // onTaskCompleted.
        downloadData.redeemOfflineVoucher();
        // get intent data from push notification
        handleIntent(getIntent());

        // Offline launches skip the receiver and the country lookup, jump straight to MapActivity
        // and close this screen. No token or deep-link routing is done on that path.
        if (isInternetAvailable()) {

            // Firebase registration received
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                // Handles the two local broadcast actions registered in onResume.
                // registrationComplete subscribes to the "global" topic and logs the stored token.
                // pushNotification only reads the message extra.
                @Override
                public void onReceive(Context context, Intent intent) {

                    // checking for type intent filter
                    if (intent.getAction().equals("registrationComplete")) {
                        // now subscribe to `global` topic to receive app wide notifications
                        FirebaseMessaging.getInstance().subscribeToTopic("global");

                        displayFirebaseRegId();

                    } else if (intent.getAction().equals("pushNotification")) {
                        // new push notification is received

                        String message = intent.getStringExtra("message");


                    }
                }
            };

            // look up the device's public IP and store its country
            // The lookup runs in the background, so onCreate does not wait for it to finish.
            new GetPublicApi().execute();


        } else {
            // Offline path: shows the notice, opens MapActivity without routing extras, and
            // finishes so the user cannot return here.
            Toast.makeText(getApplicationContext(), "No Internet Connection!", Toast.LENGTH_LONG).show();

            Intent i = new Intent(this, MapActivity.class);
            startActivity(i);

            finish();

        }


        // Logs the FCM token already stored under "regId", or null if none has been saved yet.
        displayFirebaseRegId();
    } // onCreate

    /**
     * Maps the stored code "en", "zh" or "in" to a Locale. Any other code leaves locale unchanged.
     * A null code makes the String switch throw NullPointerException, which the empty catch
     * absorbs.
     */
    public void setLocale() {

        try {
            switch (userSeassion.getAppLanaguage()) {

                case "en":
                    locale = new Locale("en");
                    break;
                case "zh":
                    locale = new Locale("zh");
                    break;
                case "in":
                    locale = new Locale("in");
                    break;
            }

            System.out.println("recreate3"+locale);
        } catch (Exception e) {

        }

    }
    /**
     * Runs before onCreate, so it builds its own UserSeassion from newBase, because the activity
     * context is not ready yet. LocaleHelper.onAttach wraps the base context with the stored
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        userSeassion = new UserSeassion(newBase);
        String strRef = userSeassion.getAppLanaguage();
        super.attachBaseContext(LocaleHelper.onAttach(newBase, strRef));
    }

    /**
     * onResume pairs with onPause. The same receiver is registered once per action, and one
     * unregister call in onPause removes both filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setLocale();
        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

    }

    /**
     * Unregistering here keeps broadcasts from reaching the activity while it is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Releases the Play services connection opened in buildGoogleApiClient.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    // Fetches reg id from shared preferences and prints it
    private void displayFirebaseRegId() {
        // Reads the "HS_firebase" preferences in private mode (0), the same store that
        // postMifiFCMToken reads the token from.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("HS_firebase", 0);
        String regId = pref.getString("regId", null);
        System.out.println("FCM--" + regId);
    } // displayFirebaseRegId

    // build and connect the google api client for location services
    protected synchronized void buildGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }

    /**
     * Returns true only when both fine and coarse location are granted; if either is missing, the
     * caller asks for both again.
     */
    public boolean checkPermission() {
        String permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION;
        String permissionFine = Manifest.permission.ACCESS_FINE_LOCATION;

        int res = ContextCompat.checkSelfPermission(getApplicationContext(), permissionFine);
        int res1 = ContextCompat.checkSelfPermission(getApplicationContext(), permissionCoarse);

        return res == PackageManager.PERMISSION_GRANTED && res1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Results follow the order of the array in requestPermission: index 0 is fine and index 1 is
     * coarse. When both are granted, the client is rebuilt and the settings check runs. Otherwise
     * the flow continues without location through initDataAndGonext.
     */
    @Override
    public void onRequestPermissionsResult(int RC, String[] per, int[] PResult) {
        if (RC == RequestPermissionCode && PResult.length > 0) {
            boolean ACCESS_FINE_LOCATION = PResult[0] == PackageManager.PERMISSION_GRANTED;
            boolean ACCESS_COARSE_LOCATION = PResult[1] == PackageManager.PERMISSION_GRANTED;
            if (ACCESS_FINE_LOCATION && ACCESS_COARSE_LOCATION) {
                buildGoogleApiClient();
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
                        .setResultCallback(mResultCallbackFromSettings);


            } else {
                initDataAndGonext();
            }
        }
    }

    /**
     * The answer arrives in onRequestPermissionsResult with RequestPermissionCode.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, RequestPermissionCode);
    }

    /**
     * Each of the three handled status codes ends in initDataAndGonext, either now or after the
     * resolution dialog returns in onActivityResult. Location being off therefore never stops the
     * launch flow.
     */
    private ResultCallback<LocationSettingsResult> mResultCallbackFromSettings = new ResultCallback<LocationSettingsResult>() {
        @Override
        public void onResult(LocationSettingsResult result) {

            final Status status = result.getStatus();
            switch (status.getStatusCode()) {

                case LocationSettingsStatusCodes.SUCCESS:

                    initDataAndGonext();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result
                        // in onActivityResult().
                        status.startResolutionForResult(PreloaderActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        // The dialog could not be shown; continue without it.
                        initDataAndGonext();
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                    // The device cannot change its settings, so the launch continues without
                    // asking.
                    Log.e("TAG", "Settings change unavailable. We have no way to fix the " + "settings so we won't show the dialog.");
                    initDataAndGonext();
                    break;
            }
        }
    };

    /**
     * Both accept and cancel of the settings dialog continue to initDataAndGonext, as does any
     * other result code, because the switch is on resultCode alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {

            case RESULT_OK:
                initDataAndGonext();

                break;
            case RESULT_CANCELED:
            default:

                initDataAndGonext();
                break;
        }
    }

    /**
     * Routes to the next screen once a login or guest session exists; otherwise it requests a
     * guest token, whose reply continues in onTaskCompleted. The order of checks matters:
     * gotoDashboard wins over everything, then a loaded product with a non-null Id, then
     * goToSubCat, and then the single-purpose flags in declaration order.
     */
    public void getToken(){

        if (userSeassion.checkLogin() || userSeassion.checkGuestLogin()) {

            if(gotoDashboard){

                Intent myIntent = new Intent(PreloaderActivity.this, WifiActivity.class);
                startActivity(myIntent);
                finish();

            } else {
                Intent i = new Intent(this, MapActivity.class);
                // A product set by a Branch productId link takes precedence over the sub-category
                // and flag routes. onStart resets DataController.product on every start.
                if (DataController.product != null && ((Product) DataController.product).Id != null) {
                    i.putExtra(Constant.KEY_PRODUCT, DataController.product);

                } else if (goToSubCat) {

                    // Forwards the sub-category context captured by handleIntent unchanged to
                    // MapActivity.
                    i.putExtra(Constant.KEY_AREA, area);
                    i.putExtra(Constant.KEY_CATEGORY, cat);
                    i.putExtra(Constant.KEY_CATEGORY_ID, cat_id);
                    i.putExtra(Constant.KEY_INDEX, pos);
                    i.putExtra(Constant.KEY_MAIN_CATEGORY_ID, mainCat_id);
                    i.putParcelableArrayListExtra(Constant.KEY_SUBCAT, subCategory);

                }else if(goToNeighbourhood){

                    i.putExtra(Constant.GOTONEIGHBOURHOODS, Constant.GOTONEIGHBOURHOODS);


                }
                else if(reservehotspot){
                    i.putExtra(Constant.GOTO_RESERVE_HOTSPOT, Constant.GOTO_RESERVE_HOTSPOT);


                }
                else if(wifireservation){
                    i.putExtra(Constant.GOTO_Wifi_Reservation, Constant.GOTO_Wifi_Reservation);


                }
                else if(scantocollect){
                    i.putExtra(Constant.GOTO_SCAN_TO_COLLECT, Constant.GOTO_SCAN_TO_COLLECT);


                }
                else if(walkingtours){
                    i.putExtra(Constant.GOTO_WALKING_TOURS, Constant.GOTO_WALKING_TOURS);


                }
                else if(welcomevouchers){
                    i.putExtra(Constant.GOTO_WELCOME_VOUCHERS, Constant.GOTO_WELCOME_VOUCHERS);


                }
                else if(wheretoshop){
                    i.putExtra(Constant.GOTO_WHERE_TO_SHOP, Constant.GOTO_WHERE_TO_SHOP);


                }
                else if(attractionstours){
                    i.putExtra(Constant.GOTO_Attractions_Tours, Constant.GOTO_Attractions_Tours);


                }
                else if(wheretoeat){
                    i.putExtra(Constant.GOTO_WHERE_TO_EAT, Constant.GOTO_WHERE_TO_EAT);


                }

                else if(top20){
                    i.putExtra(Constant.GOTO_TOP_20, Constant.GOTO_TOP_20);


                }


                // finish() removes this launcher screen from the back stack after MapActivity
                // opens.
                startActivity(i);
                finish();
            }

        } else {
            // no session yet, request a guest token
            downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);


        }
    }

    /**
     * Requests the country list with the stored token in the form "bearer <token>". When offline,
     * no request is made and nothing further starts from here.
     */
    public void countryList() {

        auth_token = "bearer " + userSeassion.getoldToken();
        if (isInternetAvailable()) {
            System.out.println("auth_token" + auth_token);
            downloadData.getCountryList(auth_token);
        }


    }

    /**
     * A launch intent delivered to the running activity is parsed the same way as the one from
     * onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A KEY_AREA extra wins over GOTONEIGHBOURHOODS. With it, the sub-category fields are copied
     * and goToSubCat is set; pos defaults to 0 when KEY_INDEX is missing. The session and bearer
     * token are rebuilt on every call.
     */
    private void handleIntent(Intent i) {

        if (i.hasExtra(Constant.KEY_AREA)) {
            System.out.println("intentData---1" + new Gson().toJson(i.getStringExtra(Constant.KEY_AREA)));
            goToSubCat = true;
            area = i.getStringExtra(Constant.KEY_AREA);
            cat = i.getStringExtra(Constant.KEY_CATEGORY);
            cat_id = i.getStringExtra(Constant.KEY_CATEGORY_ID);
            pos = i.getIntExtra(Constant.KEY_INDEX, 0);
            mainCat_id = i.getStringExtra(Constant.KEY_MAIN_CATEGORY_ID);
            subCategory = i.getParcelableArrayListExtra(Constant.KEY_SUBCAT);
        } else if (i.hasExtra(Constant.GOTONEIGHBOURHOODS)) {
            goToNeighbourhood = true;


        }

        String action = i.getAction();
        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();

        Uri data = i.getData();
        System.out.println("intentData---" + new Gson().toJson(data));

        // If Type Places Skip
        if (Intent.ACTION_VIEW.equals(action)) {

        }


    }

    /**
     * Fetches one product by id with the current bearer token and the language id read in
     * onCreate. The reply is handled as "Search_data" in onTaskCompleted, which resumes the
     * permission and settings flow.
     */
    private void showPlace(String productId) {


        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();

        downloadData.GetProductByIdList(auth_token, LanguageID, productId);

    }

    /**
     * Counts a network that is still connecting as available; no active network means offline.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return ((networkInfo != null) && (networkInfo.isConnectedOrConnecting()));
    }

    /**
     * Sends the stored refresh token with the "refresh_token" grant type; the outcome returns
     * through onTaskCompleted.
     */
    private void refreshToken() {
        downloadData.getRefreshToken(userSeassion.getRefreshToken(), "refresh_token");

    }

    /**
     * Dispatches on the string key reported by DownloadData; unknown keys fall to the default and
     * do nothing. Token keys lead to get_device_zone. The zone reply "mZone" and the MiFi reply
     * "mInfo_fcm" lead on to navigation.
     */
    @Override
    public void onTaskCompleted(String response) {

        System.out.println("onTaskCompleted----");
        switch (response) {

            case "auth_expire":
                refreshToken();
                break;
            case "token_request_invalid":
                // An invalid token clears the login flag first, so the guest token request below
                // starts a fresh guest session.
                userSeassion.setUserLoginFalse();
                downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
                break;
            case "mZone": {

                // The zone is compared ignoring case. YELLOW and GREEN mark Wi-Fi as usable and
                // fetch MiFi info for the FCM step. RED marks it unusable and opens WifiActivity
                // directly. Any other non-null value starts nothing here.
                System.out.println("MIFI" + DataController.mifi_conn_zone);

                if (DataController.mifi_conn_zone != null) {

                    if (DataController.mifi_conn_zone.equalsIgnoreCase("YELLOW")) {
                        prefManager.setWifiStatus(true);
                        downloadData.get_mifi_info_for_fcm();
                    } else if (DataController.mifi_conn_zone.equalsIgnoreCase("RED")) {
                        prefManager.setWifiStatus(false);
                        downloadData.get_mifi_info();
                        Intent myIntent = new Intent(PreloaderActivity.this, WifiActivity.class);
                        startActivity(myIntent);
                        finish();
                    } else if (DataController.mifi_conn_zone.equalsIgnoreCase("GREEN")) {
                        prefManager.setWifiStatus(true);
                        downloadData.get_mifi_info_for_fcm();
                    }


                } else {
                    // No zone was reported, so routing goes through getToken, which needs a
                    // session or requests one.
                    getToken();
                }
            }
            break;

            case "mInfo": {

                ResMifi resMifi = DataController.resMifi;

                break;

            }
            case "Search_data":
                productDetail();
                break;

            case "token_request":
                // A new token, or one confirmed as valid, is followed by the device-zone lookup,
                // which returns as "mZone".
                downloadData.get_device_zone();

                break;
            case "auth_token_success":

                downloadData.get_device_zone();

                break;
            case "auth_expire2":

                refreshToken();

                break;
            case "mInfo_fcm":


                try {

                    // With MiFi info present, the token post runs first and then opens the next
                    // screen. Without it, or on any exception, the app goes straight to the next
                    // screen.
                    if (DataController.resMifi != null) {

                        postMifiFCMToken();

                    } else {
                        gotoMapActivity();
                    }

                } catch (Exception e) {
                    gotoMapActivity();
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }

    /**
     * Posts the FCM token for the current MiFi at most once per MiFi id. For example, mifi_id "A1"
     * is stored as "FCMA1" in "sendFcmMifi", so a later run with "A1" skips the post while "B2"
     * triggers it. The marker is saved before the post is made. gotoMapActivity runs at the end in
     * every case, including after a caught exception.
     */
    private void postMifiFCMToken() {
        // send the FCM token for the connected MiFi once
        try {
            // local storage for firebase RTID & messages
            SharedPreferences pref = context.getSharedPreferences("HS_firebase", 0);
            String regId = pref.getString("regId", null);

            String sendFcmMifi = pref.getString("sendFcmMifi", "");

            String mifi_id = "";

            ResMifi resMifi = DataController.resMifi;

            if (resMifi != null) {
                mifi_id = resMifi.mifi_id;


                if (regId != null) {
                    // The "FCM" prefix is part of the stored marker, so the comparison must use
                    // the same prefixed form.
                    String mifi_id2 = "FCM".concat(mifi_id);
                    if (!mifi_id2.equals(sendFcmMifi)) {
                        pref.edit().putString("sendFcmMifi", mifi_id2).apply();
                        downloadData.postMifiCustomerFcmToken(mifi_id, regId);
                    }


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        gotoMapActivity();
    }

    /**
     * Uses the same routing order as the logged-in branch of getToken, but does not check for a
     * session first.
     */
    private void gotoMapActivity() {
        // open the screen requested by the intent or deep link
        if(gotoDashboard){

            Intent myIntent = new Intent(PreloaderActivity.this, WifiActivity.class);
            startActivity(myIntent);
            finish();

        } else {

            Intent i = new Intent(this, MapActivity.class);
            // A non-null Id means a product was loaded through showPlace for a Branch productId
            // link.
            if (DataController.product != null && ((Product) DataController.product).Id != null) {
                i.putExtra(Constant.KEY_PRODUCT, DataController.product);


            } else if (goToSubCat) {
                i.putExtra(Constant.KEY_AREA, area);
                i.putExtra(Constant.KEY_CATEGORY, cat);
                i.putExtra(Constant.KEY_CATEGORY_ID, cat_id);
                i.putExtra(Constant.KEY_INDEX, pos);
                i.putExtra(Constant.KEY_MAIN_CATEGORY_ID, mainCat_id);
                i.putParcelableArrayListExtra(Constant.KEY_SUBCAT, subCategory);

            }else if(goToNeighbourhood){
                i.putExtra(Constant.GOTONEIGHBOURHOODS, Constant.GOTONEIGHBOURHOODS);

            }
            else if(reservehotspot){
                i.putExtra(Constant.GOTO_RESERVE_HOTSPOT, Constant.GOTO_RESERVE_HOTSPOT);


            }
            else if(wifireservation){
                i.putExtra(Constant.GOTO_Wifi_Reservation, Constant.GOTO_Wifi_Reservation);


            }
            else if(scantocollect){
                i.putExtra(Constant.GOTO_SCAN_TO_COLLECT, Constant.GOTO_SCAN_TO_COLLECT);


            }
            else if(walkingtours){
                i.putExtra(Constant.GOTO_WALKING_TOURS, Constant.GOTO_WALKING_TOURS);


            }
            else if(welcomevouchers){
                i.putExtra(Constant.GOTO_WELCOME_VOUCHERS, Constant.GOTO_WELCOME_VOUCHERS);


            }
            else if(wheretoshop){
                i.putExtra(Constant.GOTO_WHERE_TO_SHOP, Constant.GOTO_WHERE_TO_SHOP);


            }
            else if(attractionstours){
                i.putExtra(Constant.GOTO_Attractions_Tours, Constant.GOTO_Attractions_Tours);


            }
            else if(wheretoeat){
                i.putExtra(Constant.GOTO_WHERE_TO_EAT, Constant.GOTO_WHERE_TO_EAT);


            } else if(top20){
                i.putExtra(Constant.GOTO_TOP_20, Constant.GOTO_TOP_20);


            }

            // Only the extra chosen above is added; if no flag or product applies, MapActivity
            // opens with no routing extras.
            startActivity(i);
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears any product left in the shared DataController from an earlier launch before
        // Branch reports this launch's link data.
        DataController.product = new Product();



        Branch branch = Branch.getInstance();

        // The Branch callback decides the flow: a productId link loads the product first, a known
        // referring link sets one routing flag, and every other case, including an error or a JSON
        // failure, goes straight to checkPermissionAndGoAtivity.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {

                    Log.i("BRANCH SDK", referringParams.toString());

                    if (referringParams.has("productId")) {

                        try {

                            // Replaced again right before the fetch, so the product loaded by
                            // showPlace is the only one present when routing reads it.
                            DataController.product = new Product();
                            showPlace(referringParams.getString("productId"));

                        } catch (JSONException e) {

                            checkPermissionAndGoAtivity();
                            e.printStackTrace();
                        }

                    } else if (referringParams.has("~referring_link")){

                        try {
                            // Each known referring link sets exactly one flag. An unmatched link
                            // sets none but still continues to checkPermissionAndGoAtivity below.
                            if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/hotspotwifi")) {
                                {
                                    gotoDashboard = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/reservehotspot")) {
                                {
                                    reservehotspot = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/wifireservation")) {
                                {
                                    wifireservation = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/scantocollect")) {
                                {
                                    scantocollect = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/walkingtours")) {
                                {
                                    walkingtours = true;

                                }

                            } else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/welcomevouchers")) {
                                {
                                    welcomevouchers = true;

                                }

                            }else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/wheretoshop")) {
                                {
                                    wheretoshop = true;

                                }

                            }else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/attractionstours")) {
                                {
                                    attractionstours = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/wheretoeat")) {
                                {
                                    wheretoeat = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/neighbourhoods")) {
                                {
                                    goToNeighbourhood = true;

                                }

                            }
                            else if (referringParams.getString("~referring_link").equals("https://links.cityguide.example/top20")) {
                                {
                                    top20 = true;

                                }

                            }
                            // Runs after the flag is set, so routing sees the flag when the
                            // permission and settings flow ends in getToken or gotoMapActivity.
                            checkPermissionAndGoAtivity();
                        } catch (JSONException e) {

                            checkPermissionAndGoAtivity();
                            e.printStackTrace();
                        }




                    }else {

                        checkPermissionAndGoAtivity();
                    }
                } else {

                    // A Branch error does not block the launch; the normal flow continues with no
                    // routing flag set.
                    checkPermissionAndGoAtivity();
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * Reached from "Search_data" after a product fetch and resumes the same permission and
     * settings flow as a plain launch.
     */
    private void productDetail() {

        checkPermissionAndGoAtivity();
    }

    /**
     * Continues once location is settled. An existing login or guest session loads the country
     * list; without one, a guest token is requested.
     */
    private void initDataAndGonext() {

        if (userSeassion.checkLogin() || userSeassion.checkGuestLogin()) {

            countryList();


        } else {

            // no session yet, request a guest token
            downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);

        }
    }

    /**
     * With both permissions granted, the current location settings are checked and handled by
     * mResultCallbackFromSettings. Otherwise the user is asked, and the answer continues in
     * onRequestPermissionsResult.
     */
    private void checkPermissionAndGoAtivity() {

        if (checkPermission()) {

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

            result.setResultCallback(mResultCallbackFromSettings);


        } else {

            requestPermission();

        }
    }

    /**
     * Looks up the device's country in two HTTP calls on a background thread. The first line
     * returned by a public IP echo service is read as the IP. A second service then returns the
     * country name for that IP.
     */
    public class GetPublicApi extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {


            try {
                // Pass the url of the website to connect to
                URL whatismyip = new URL(ApiClient.rewrite("https://checkip.amazonaws.com/"));

                // connect to the URL
                try {
                    // assign a buffer reader
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            whatismyip.openStream()));
                    // Read the IP address into a string
                    String ip;
                    // Only the first line is used as the IP; the reader is closed even if reading
                    // throws.
                    try {
                        ip = in.readLine();
                    } finally {
                        in.close();
                    }

                    // An empty or missing reply skips the country lookup, and the stored country
                    // is left unchanged.
                    if (ip == null || ip.isEmpty()) {
                        // skip the lookup if there is no IP address

                    } else {


                        // IF the response is not null try and connect
                        try {
                            // Add the IP address to the URL string
                            URL url = new URL(ApiClient.rewrite("https://ipapi.co/" + ip
                                    + "/country_name"));
                            // connect
                            URLConnection cc = url.openConnection();
                            // Set the user agent to java-client for identity
                            cc.setRequestProperty("User-Agent", "java-ipapi-client");
                            // Every line read overwrites the stored country, so when the reply has
                            // several lines, the last one is the value kept.
                            BufferedReader br = new BufferedReader(
                                    new InputStreamReader(cc.getInputStream()));
                            // Read the country into a string


                            String currentline;
                            try {
                                while ((currentline = br.readLine()) != null) {
                                    prefManager.setCountry(currentline);
                                }
                            } finally {
                                // The reader opened on whatismyip was closed after reading the IP.
                                br.close();
                            }

                        } catch (IOException e) {
                            // Thrown if a problem occured on the IO triggered
                            // from Open stream and readline methods
                            e.printStackTrace();
                        }
                    }

                } catch (IOException e) {
                    // Network errors are printed and swallowed, so an earlier stored country stays
                    // in place and the launch flow is unaffected.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Nothing is returned to the UI thread; the only result is the value written through
            // prefManager.setCountry.
            return null;
        }
    }

}

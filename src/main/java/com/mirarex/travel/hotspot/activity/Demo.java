/*
 * Decides where the app goes on launch: to a map screen, a Wi-Fi status screen or a guest sign-in,
 * based on the session, an optional deep link and the connection zone the server reports. onCreate
 * prepares a high-accuracy location request and a Play services client, and reads any category
 * extras from the intent. onStart opens a Branch session; a link carrying a productId fetches that
 * product first, and every other case goes straight to the location-permission and
 * location-settings checks. Every route through those checks ends in initDataAndGonext, which asks
 * for a guest token or the country list. DownloadData reports each network result as a task name
 * to onTaskCompleted, and the "mZone" result picks the next activity and finishes this one. A
 * background task also stores the device's country, looked up from its public IP, in PrefManager.
 */
package com.mirarex.travel.hotspot.activity;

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
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.Responses.ResMifi;
import com.mirarex.travel.hotspot.helper.Alerts;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class Demo extends AppCompatActivity implements OnTaskCompleted {
    /**
     * Created only when onCreate finds a network, so it stays null offline and onResume then
     * registers nothing.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private DownloadData downloadData;
    private UserSeassion userSeassion;
    private String auth_token;
    private User user;
    private static final int RequestPermissionCode = 1;
    private Context context = this;
    private Location location = null;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private static final int REQUEST_CHECK_SETTINGS = 123;
    private PrefManager prefManager;
    private double latitude, longitude;
    /**
     * Both intervals are in milliseconds: updates about every 1000 ms and never faster than every
     * 500 ms.
     */
    private static final int INTERVAL = 1000;
    private static final int FASTEST_INTERVAL = 500;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Set by handleIntent when the intent carries KEY_AREA; getToken and the GREEN zone branch
     * then copy area, cat, cat_id, pos, mainCat_id and subCategory onto the MapActivity intent.
     */
    private boolean goToSubCat = false;
    private String area, cat, cat_id, mainCat_id;
    private int pos;
    private ArrayList<SubCategory> subCategory;

    private static final double DEFAULT_LOCATION_LATITUDE = 1.3017234;
    private static final double DEFAULT_LOCATION_LONGITUDE = 103.8358933;

    private static final String LANGUAGE_ID = "7e8d05db-65cd-4e60-bc6e-b5852f92";
    private Alerts alert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the OnTaskCompleted listener means every DownloadData request answers
        // through onTaskCompleted with a task name, not with a return value.
        downloadData = new DownloadData(context, this);
        prefManager = new PrefManager(context);
        userSeassion = new UserSeassion(context);
        user = userSeassion.getProfile();
        System.out.println("currency--" + user.getUserCurrency());

        // Built before any settings check, because checkPermissionAndGoAtivity and
        // onRequestPermissionsResult both add this request to the settings query.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Connects early so the client exists when the Branch callback in onStart runs the
        // location-settings check.
        buildGoogleApiClient();
        // Runs before any routing, so the sub-category extras are already stored when getToken or
        // the zone result builds the MapActivity intent.
        handleIntent(getIntent());


        // Connectivity is checked only once here; offline, the receiver and the country lookup are
        // both skipped and only a toast is shown.
        if (isInternetAvailable()) {

            // GCM registration Brodcast
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // checking for type intent filter
                    if (intent.getAction().equals("registrationComplete")) {
                        FirebaseMessaging.getInstance().subscribeToTopic("global");
                        displayFirebaseRegId();
                    } else if (intent.getAction().equals("pushNotification")) {
                        // new push notification is received

                        String message = intent.getStringExtra("message");


                    }
                }
            };

            // The country lookup runs in the background; onCreate does not wait for its two
            // network round trips.
            new GetPublicApi().execute();

        } else {
            Toast.makeText(getApplicationContext(), "No Connection!", Toast.LENGTH_LONG).show();
        }
        // Runs online or offline; it only prints the stored registration id, which is null if
        // nothing was ever saved.
        displayFirebaseRegId();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guards against the offline case, where onCreate never created the receiver.
        if (mRegistrationBroadcastReceiver != null) {
            // register GCM registration complete receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));
            // register new push message receiver
            // by doing this, the activity will be notified each time a new message arrives
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));
        }
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unregisters what onResume registered, so the receiver is active only while the activity
        // is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    private void displayFirebaseRegId() {

        // Mode 0 is private to this app; "regId" defaults to null when the key was never written.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                "HS_firebase", 0);
        String regId = pref.getString("regId", null);

        System.out.println("FCM--" + regId);
    }


    /**
     * Disconnects any earlier client before building a new one, so the second call after a
     * permission grant still leaves exactly one connected client.
     */
    protected synchronized void buildGoogleApiClient() {

        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build();

        mGoogleApiClient.connect();
    }


    /**
     * True only if both fine and coarse location are granted; with coarse alone it returns false
     * and checkPermissionAndGoAtivity asks again.
     */
    public boolean checkPermission() {

        int FirstPermissionResult = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                ACCESS_FINE_LOCATION);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                ACCESS_COARSE_LOCATION);

        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        if (requestCode == RequestPermissionCode) {

            if (grantResults.length > 0) {
                // grantResults follows the order requestPermission used, so index 0 is fine
                // location and index 1, stored in PhonePermission, is coarse location.
                boolean LocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean PhonePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (LocationPermission && PhonePermission) {
                    // After a grant the client is rebuilt and the same settings check as
                    // checkPermissionAndGoAtivity runs, with the answer going to
                    // mResultCallbackFromSettings.
                    buildGoogleApiClient();

                    final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(mLocationRequest);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
                    result.setResultCallback(mResultCallbackFromSettings);

                } else {
                    // A denial does not block the app: the token or country flow runs without
                    // location.
                    initDataAndGonext();

                }
            }
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(
                Demo.this,
                new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                RequestPermissionCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Continue whether or not the user changed the location settings.
        if (resultCode == RESULT_OK) {
            initDataAndGonext();
        } else {
            initDataAndGonext();
        }
    }




    /**
     * Shared by both settings checks; SUCCESS and SETTINGS_CHANGE_UNAVAILABLE continue at once,
     * RESOLUTION_REQUIRED continues through onActivityResult after the dialog, and any other
     * status code matches no case, so nothing further is called.
     */
    private ResultCallback<LocationSettingsResult> mResultCallbackFromSettings = new ResultCallback<LocationSettingsResult>() {

        @Override
        public void onResult(LocationSettingsResult result) {

            final com.google.android.gms.common.api.Status status = result.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:

                    initDataAndGonext();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        status.startResolutionForResult(Demo.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        // The dialog could not be shown; continue without it.
                        initDataAndGonext();
                    }
                    break;
                // Logs, then continues without changing the settings.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.e("TAG", "Settings change unavailable. We have no way to fix the " +
                            "settings so we won't show the dialog.");
                    initDataAndGonext();
                    break;
            }
        }
    };

    /**
     * Without a user or guest session this requests a guest token, whose answer arrives in
     * onTaskCompleted; with a session it opens MapActivity right away.
     */
    public void getToken() {

        if (!userSeassion.checkLogin() && !userSeassion.checkGuestLogin()) {

            downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);

        } else {

            Intent intent = new Intent(Demo.this, MapActivity.class);
            // The product is forwarded only when it is non-null and has a non-null Id; onStart
            // replaces it with a fresh Product on every start.
            if (DataController.product != null && DataController.product.Id != null)
                intent.putExtra(Constant.KEY_PRODUCT, DataController.product);

            if (goToSubCat) {
                intent.putExtra(Constant.KEY_AREA, area);
                intent.putExtra(Constant.KEY_CATEGORY, cat);
                intent.putExtra(Constant.KEY_CATEGORY_ID, cat_id);
                intent.putExtra(Constant.KEY_INDEX, pos);
                intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, mainCat_id);
                intent.putParcelableArrayListExtra(Constant.KEY_SUBCAT, subCategory);
            }
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from MapActivity does not
            // return here.
            finish();
        }
    }

    /**
     * Adds the "bearer " prefix to the stored token, e.g. a stored "abc" becomes "bearer abc";
     * offline, nothing is requested and the launch flow stops here.
     */
    public void countryList() {
        //get token from prefs if its available
        auth_token = "bearer " + userSeassion.getoldToken();
        if (isInternetAvailable()) {
            System.out.println("auth_token" + auth_token);
            //already have aceess token lets get countryList
            downloadData.getCountryList(auth_token);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Uri data = null;
        // Only KEY_AREA decides goToSubCat; the other extras are then read without checks, so
        // missing ones come back null, or 0 for the index.
        if (intent.hasExtra(Constant.KEY_AREA)) {
            System.out.println("intentData---1" + new Gson().toJson(intent.getStringExtra(Constant.KEY_AREA)));
            goToSubCat = true;
            area = intent.getStringExtra(Constant.KEY_AREA);
            cat = intent.getStringExtra(Constant.KEY_CATEGORY);
            cat_id = intent.getStringExtra(Constant.KEY_CATEGORY_ID);
            pos = intent.getIntExtra(Constant.KEY_INDEX, 0);
            mainCat_id = intent.getStringExtra(Constant.KEY_MAIN_CATEGORY_ID);
            subCategory = intent.getParcelableArrayListExtra(Constant.KEY_SUBCAT);
        }

        String action = intent.getAction();
        // The session and token are re-read on each intent, so a token saved since onCreate is
        // used.
        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();
        data = intent.getData();

        System.out.println("intentData---" + new Gson().toJson(data));

        if (Intent.ACTION_VIEW.equals(action)) {

        }
    }

    /**
     * Asks for the product behind a deep-link id with the fixed LANGUAGE_ID; the answer comes back
     * through onTaskCompleted, which continues the launch flow.
     */
    private void showPlace(String productId) {

        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();

        downloadData.GetProductByIdList(auth_token, LANGUAGE_ID, productId);

    }

    /**
     * Checking for all possible internet providers
     **/
    protected boolean isInternetAvailable() {

        // A network that is still connecting also counts as available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Exchanges the stored refresh token for a new access token, using the "refresh_token" grant
     * type.
     */
    private void refreshToken() {
        downloadData.getRefreshToken(userSeassion.getRefreshToken(), "refresh_token");
    }

    /**
     * Dispatches DownloadData results by task name; names with no case here are ignored.
     */
    @Override
    public void onTaskCompleted(String taskName) {
        System.out.println("onTaskCompleted----");
        switch (taskName) {

            // A valid device token leads to the zone request, whose result comes back as "mZone".
            case "token_request":
                //device token success, lets get zone details for wifi status (Green,RED,Yellow)
                downloadData.get_device_zone();
                break;
            // Invalid credentials clear the login flag before the guest token request, so later
            // checkLogin calls treat the user as logged out.
            case "token_request_invalid":
                //Invalid client details, lets get default public api token
                userSeassion.setUserLoginFalse();
                downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
                break;
            case "auth_token_success":
                //token success, lets get zone details
                downloadData.get_device_zone();
                break;

            // Both expiry variants are handled the same way, by asking for a refreshed token.
            case "auth_expire":
                //need to refresh the token
                refreshToken();
                break;

            case "auth_expire2":

                refreshToken();
                break;
            // Zones are compared case-insensitively: YELLOW and RED store Wi-Fi off, request Mi-Fi
            // info and open WifiActivity; GREEN stores Wi-Fi on and opens MapActivity; any other
            // non-null value matches no branch, so the screen stays; null falls back to getToken.
            case "mZone":
                System.out.println("MIFI" + DataController.mifi_conn_zone);
                if (DataController.mifi_conn_zone != null) {
                    if (DataController.mifi_conn_zone.equalsIgnoreCase("YELLOW")) {
                        prefManager.setWifiStatus(false);
                        downloadData.get_mifi_info();
                        startActivity(new Intent(this, WifiActivity.class));
                        finish();
                    } else if (DataController.mifi_conn_zone.equalsIgnoreCase("RED")) {
                        prefManager.setWifiStatus(false);
                        downloadData.get_mifi_info();
                        startActivity(new Intent(this, WifiActivity.class));
                        finish();
                    } else if (DataController.mifi_conn_zone.equalsIgnoreCase("GREEN")) {
                        prefManager.setWifiStatus(true);
                        Intent intent = new Intent(Demo.this, MapActivity.class);
                        if (DataController.product != null && DataController.product.Id != null)
                            intent.putExtra(Constant.KEY_PRODUCT, DataController.product);

                        if (goToSubCat) {
                            intent.putExtra(Constant.KEY_AREA, area);
                            intent.putExtra(Constant.KEY_CATEGORY, cat);
                            intent.putExtra(Constant.KEY_CATEGORY_ID, cat_id);
                            intent.putExtra(Constant.KEY_INDEX, pos);
                            intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, mainCat_id);
                            intent.putParcelableArrayListExtra(Constant.KEY_SUBCAT, subCategory);
                        }
                        startActivity(intent);
                        finish();
                    }
                } else {
                    getToken();
                }
                break;
            case "mInfo":
                ResMifi resMifi = DataController.resMifi;
                break;
            // The deep-link product result re-enters the usual permission and settings flow
            // through productDetail.
            case "Search_data":
                productDetail();

                break;
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so the Branch session and the routing below repeat each time the
        // activity becomes visible.
        super.onStart();
        // Cleared first so a product loaded on an earlier start is not forwarded to MapActivity.
        DataController.product = new Product();
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                    // Retrieve deeplink keys from 'referringParams' and evaluate the values to determine where to route the user
                    if (referringParams.has("productId")) {
                        try {
                            String productId = "";
                            DataController.product = new Product();
                            productId = referringParams.getString("productId");
                            showPlace(productId);
                        } catch (JSONException e) {
                            checkPermissionAndGoAtivity();
                            e.printStackTrace();
                        }

                    } else {

                        checkPermissionAndGoAtivity();

                    }
                } else {
                    checkPermissionAndGoAtivity();
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    private void productDetail() {
        checkPermissionAndGoAtivity();
    }

    /**
     * Every location outcome funnels here: no user or guest session requests a guest token,
     * otherwise the country list is fetched with the saved token.
     */
    private void initDataAndGonext() {
        if (!userSeassion.checkLogin() && !userSeassion.checkGuestLogin()) {

            downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);

        } else {
            countryList();
        }

    }


    /**
     * With both permissions granted this runs the settings check, whose result goes to
     * mResultCallbackFromSettings; otherwise it asks for them, and onRequestPermissionsResult
     * takes over.
     */
    private void checkPermissionAndGoAtivity() {

        if (checkPermission()) {

            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(mResultCallbackFromSettings);

        } else {

            requestPermission();
        }

    }


    /**
     * Runs two requests one after the other off the main thread: the first line of an IP-echo
     * reply is taken as the public IP, then a lookup service returns the country name for it. Each
     * exception is printed and swallowed, the task returns null and nothing waits for it, so a
     * failure only leaves the stored country unchanged.
     */
    public class GetPublicApi extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {

            URL whatismyip = null;
            try {
                whatismyip = new URL("https://checkip.amazonaws.com/");
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            whatismyip.openStream()));
                    String ip = null;
                    try {
                        ip = in.readLine();

                        // The URL is built before the null check, but it is used only when the IP
                        // line is non-empty.
                        String urlStr = "https://ipapi.co/" + ip + "/country_name";
                        if (ip != null && !ip.isEmpty()) {
                            try {
                                URL url = new URL(urlStr);
                                URLConnection con = null;
                                try {
                                    con = url.openConnection();
                                    con.setRequestProperty("User-Agent", "java-ipapi-client");
                                    BufferedReader br = new BufferedReader(
                                            new InputStreamReader(con.getInputStream()));
                                    String input;
                                    try {
                                        while ((input = br.readLine()) != null) {
                                            // Each reply line overwrites the previous one, so the
                                            // last line is the one stored; a one-line reply such
                                            // as "Singapore" is stored as is.
                                            prefManager.setCountry(input);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Closed in finally so the connection's reader is released
                                        // even when reading fails; the outer reader is closed the
                                        // same way below.
                                        br.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            return null;
        }
    }


}

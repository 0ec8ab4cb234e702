/*
 * Reads a Wi-Fi QR code through an embedded barcode reader fragment, asks the user to join the
 * network it names, and opens MapActivity once a Wi-Fi connection is up. onScanned parses the code
 * and passes SSID and password to makeConnection, whose Join button adds and enables a WPA network
 * and starts waitForWifiConnectivity on a background thread. That thread polls isConnected and
 * posts the outcome back to the UI thread. With no stored token it first requests a guest token
 * through DownloadData, and onTaskCompleted then navigates using the SSID saved in mSsid. The
 * progress dialog and readerFragment are shared by these steps: cancelling the join prompt or
 * timing out dismisses the dialog and resumes the reader.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.vision.barcode.Barcode;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.MapActivity;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.BarcodeReaderFragment;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class ScanToConnectActivity extends AppCompatActivity implements



        BarcodeReaderFragment.BarcodeReaderListener ,OnTaskCompleted {

    private BarcodeReaderFragment readerFragment;
    /**
     * Mirrors the flash state last passed to readerFragment; flashLightOn flips it on each tap.
     */
    private boolean useFlash = false;
    private Context context = this;
    /**
     * Non-cancelable spinner, shown from the join prompt until the connection attempt resolves.
     */
    private Dialog progressDialog;
    private Alerts alerts;
    /**
     * Carries the SSID from the guest-token request in waitForWifiConnectivity to onTaskCompleted,
     * which puts it into the success message.
     */
    private String mSsid;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private String auth_token;


    @BindView(R.id.flashLight)
    Button btnFlashLight;

    @BindView(R.id.scanQr)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;



    /**
     * Reads the saved app language before the activity has resources, so the locale applies from
     * the first string loaded; userSeassion is created here because onCreate runs later.
     */
    @Override
    protected void attachBaseContext(Context context) {
        userSeassion= new UserSeassion(context);
        super.attachBaseContext(LocaleHelper.onAttach(context, userSeassion.getAppLanaguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_to_connect);

        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(getResources().getString(R.string.scan));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_from_left,
                        R.anim.slide_to_right);
            }
        });

        // This activity is passed in, and onTaskCompleted handles the "token_request" result that
        // getGuestToken leads to.
        downloadData = new DownloadData(context, ScanToConnectActivity.this);
        progressDialog = new Dialog(this);
        // requestFeature has to run before setContentView on the dialog's window, or the title bar
        // cannot be removed.
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.hotspot_progress_dialog);
        progressDialog.setCancelable(false);
        alerts = new Alerts();
        initScanner();
    }



    /**
     * The button text is set to the state just chosen, and the same value is then pushed to the
     * reader, so label and flash stay in step.
     */
    @OnClick(R.id.flashLight)
    public void flashLightOn()
    {
      if(useFlash)
      {
              btnFlashLight.setText(getString(R.string.txt_off_flash));
              useFlash = false;
              readerFragment.setUseFlash(useFlash);
      }
      else {

               btnFlashLight.setText(getString(R.string.txt_on_flash));

              useFlash = true;
              readerFragment.setUseFlash(useFlash);
          }

    }


    /**
     * Opens the system Wi-Fi settings so the user can pick a network by hand instead of scanning.
     */
    @OnClick(R.id.connectManually)
    public void connectManually()
    {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }





    private void initScanner() {
        readerFragment = BarcodeReaderFragment.newInstance(true, false, 0, true);
        readerFragment.setListener(this);
        // The reader replaces whatever is in fm_container; commitAllowingStateLoss keeps the
        // commit from throwing if the activity's state has already been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fm_container, readerFragment);
        transaction.commitAllowingStateLoss();
    }



    /**
     * Expects the colon-separated Wi-Fi QR text with its S and P fields in any order. For example,
     * "WIFI:T:WPA;S:Home;P:abc123;;" splits on ':' into [WIFI, T, WPA;S, Home;P, abc123;;]. The
     * part after the one ending in key S, cut at ';', gives "Home", and the one after P gives
     * "abc123". A code without both fields throws, and the catch shows "Invalid Qr Code".
     */
    @Override
    public void onScanned(Barcode barcode) {
        try {
            String wifibarcode = barcode.rawValue;
            String[] parts = wifibarcode.split(":");
            // The beep plays as soon as a code is read, before parsing is known to succeed.
            beepSound();
            int ssidPart = -1, passwordPart = -1;
            // Starts at 1 to skip the "WIFI" scheme and stops one short of the end so i + 1 stays
            // in range; if a key appears twice, the later match wins.
            for (int i = 1; i < parts.length - 1; i++) {
                if (parts[i].equals("S") || parts[i].endsWith(";S")) ssidPart = i + 1;
                if (parts[i].equals("P") || parts[i].endsWith(";P")) passwordPart = i + 1;
            }
            String SSID = parts[ssidPart];
            String password = parts[passwordPart];
             String[] s = parts[ssidPart].split(";");
             String[] p = parts[passwordPart].split(";");
            makeConnection(s[0],p[0]);

            // Pauses the reader so no further codes arrive while the join prompt is up; the cancel
            // and timeout paths resume it.
            readerFragment.onPause();
             }
        catch (Exception e)
        {
            Snackbar.make(coordinatorLayout, "Invalid Qr Code", 0).show();
        }
    }


    private void showReadThings(final String SSID,final String password)
    {

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE:
                        makeConnection(SSID,password);
                        break;
                    case AlertDialog.BUTTON_NEGATIVE:
                        readerFragment.onResume();
                        dialog.dismiss();
                        break;
                                }
            }
        };
        String msg = "SSID :- ".concat(SSID).concat("\n").concat("Password :- ").concat(password);

        AlertDialog.Builder builder =new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(msg)
                .setPositiveButton("OK",listener)
                .setNegativeButton("Cancel", listener)
                .show();

    }

    /**
     * Shows the progress dialog at once, then a Join/Cancel prompt over it. Join builds a WPA-PSK
     * configuration, switches the device to it and starts the wait thread; Cancel hides the
     * progress dialog and resumes scanning.
     */
    private void makeConnection(final String SSID,final String password)
    { progressDialog.show();
        try {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
                    switch (which) {
                        case AlertDialog.BUTTON_POSITIVE:
                            dialog.dismiss();
                            progressDialog.show();
                            WifiConfiguration conf = new WifiConfiguration();
                            // WifiConfiguration takes a plain-text SSID and passphrase wrapped in
                            // double quotes, so Home becomes "Home" and abc123 becomes "abc123".
                            conf.SSID = "\"" + SSID + "\"";
                            conf.preSharedKey = "\""+password+"\"";
                            conf.status = WifiConfiguration.Status.ENABLED;
                            // Allows both TKIP and CCMP ciphers, with WPA-PSK key management over
                            // the RSN protocol.
                            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                            WifiManager mgr = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
                            // addNetwork returns the new network id, or -1 if the system rejects
                            // the configuration.
                            int networkId = mgr.addNetwork(conf);
                            // Dropping the current network, enabling this one with disableOthers
                            // true, then reconnecting steers the device onto the scanned network.
                            mgr.disconnect();
                            mgr.enableNetwork(networkId, true);

                            mgr.reconnect();
                            try {

                                // The wait below polls for about ten seconds, so it runs on a
                                // thread of its own and the screen keeps answering.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        waitForWifiConnectivity(SSID);
                                    }
                                }).start();

                            } catch (Exception e1) {
                                progressDialog.dismiss();
                                readerFragment.onResume();
                                alerts.showAlert(coordinatorLayout,"Could not connect to wifi network");
                            }

                            break;
                        case AlertDialog.BUTTON_NEGATIVE:

                            progressDialog.dismiss();
                            readerFragment.onResume();
                            dialog.dismiss();
                            break;
                    }
                }
            };

            // Builds the prompt from the app name, e.g. "<app name> Want to Join Wi-Fi Network
            // Home?".
            String msg = getResources().getString(R.string.app_name).concat(" ").concat("Want to Join Wi-Fi Network ").concat(SSID).concat("?");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setMessage(msg)
                    .setPositiveButton("Join", listener)
                    .setNegativeButton("Cancel", listener)
                    .show();
        } catch (Exception e)
        {
            System.out.println("Exce"+e.toString());
            Snackbar.make(coordinatorLayout, "Invalid Qr Code", 0).show();
        }
    }


    /**
     * Polls isConnected up to 10000 times with a 1 ms sleep each, so the wait is at least about 10
     * s before giving up. It runs off the main thread, and the outcome is handled on it. On
     * success, a stored token leads straight to MapActivity. Otherwise the
     * SSID is kept in mSsid and a guest token is requested; onTaskCompleted finishes the
     * navigation.
     */
    private void waitForWifiConnectivity(final String mSSID) {

        boolean isConnected = isConnected(this);
        // Poll the connection state a limited number of times
        long attempts = 10000L;
        // The loop rechecks the state on every pass, so the value taken before it only matters if
        // the first check inside throws.
        do {
            try {
                isConnected = isConnected(this);
                // An interrupted sleep is swallowed, and the loop just counts it as one attempt.
                Thread.sleep(1l);
            } catch (Exception e) {
            }
            attempts--;

        } while (attempts > 0L && !isConnected);
        // The outcome is shown on the main thread.
        final boolean connected = isConnected;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    progressDialog.dismiss();
                    readerFragment.onResume();
                    alerts.showAlert(coordinatorLayout,"could not connect to wifi network");
                } else {
                    userSeassion = new UserSeassion(context);
                    // A non-empty stored token skips the guest-token request and navigates at
                    // once.
                    if (!userSeassion.getoldToken().equals(null) && !userSeassion.getoldToken().equals("")) {
                        Intent i = new Intent(getApplicationContext(), MapActivity.class);
                        // CLEAR_TOP closes any activities above an existing MapActivity in the
                        // task instead of stacking another copy on top.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Success text is txt_success, then the SSID, a space and
                        // txt_connect_success, e.g. "<success>Home <connected>".
                        i.putExtra(Constant.WIFI_CONNECTED, getResources().getString(R.string.txt_success).concat(mSSID).concat(" ").concat(getResources().getString(R.string.txt_connect_success)));
                        startActivity(i);
                    }
                    else {
                        // Must be set before the token request, since onTaskCompleted reads it
                        // when the reply arrives.
                        mSsid = mSSID;

                        downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);

                    }
                }
            }
        });
    }

    /**
     * True when the active network is a CONNECTED Wi-Fi network; mobile data does not count.
     * Returns false when there is no ConnectivityManager or no active network.
     */
    public static boolean isConnected(Context context) {

        WifiManager wifiManager = (WifiManager) context
                .getSystemService(WIFI_SERVICE);

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connManager != null ? connManager
                .getActiveNetworkInfo() : null;
        boolean isWifiConnected = (wifi != null && wifi.getType() == ConnectivityManager.TYPE_WIFI && wifi.getState() == NetworkInfo.State.CONNECTED);
        return isWifiConnected;
    }

    /**
     * Only single scans are acted on; results for multiple codes, for bitmaps and for a denied
     * camera permission are ignored.
     */
    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String errorMessage) {
        // Scanner errors are only shown as a short toast; scanning is not paused.
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCameraPermissionDenied() {

    }

    /**
     * Plays the default notification sound; any failure is only printed, so the scan goes on
     * without a beep.
     */
    protected void beepSound() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the reader when the activity leaves the screen; nothing in this class resumes it on
     * return, only the cancel and timeout paths do.
     */
    @Override
    protected void onStop() {
        super.onStop();

        readerFragment.onPause();
    }

    @Override
    public void onTaskCompleted(String task) {
        // Only "token_request" is handled, and other task names do nothing. It navigates like the
        // stored-token path in waitForWifiConnectivity, using mSsid for the message.
        switch (task) {
            case "token_request":
                Intent i = new Intent(getApplicationContext(), MapActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra(Constant.WIFI_CONNECTED, getResources().getString(R.string.txt_success).concat(mSsid).concat(" ").concat(getResources().getString(R.string.txt_connect_success)));
                startActivity(i);
                break;
        }
    }


}

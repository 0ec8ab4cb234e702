/*
 * Shows the signed-in user's wifi reservations, loading them from the server when a network is up
 * and from a local Realm store otherwise. onResume checks login and either requests user details
 * or reads the stored reservations. Download results come back through onTaskCompleted, keyed by
 * task id: "profile" triggers the reservation request, and "wifi_reservation_detail" renders the
 * list from DataController and mirrors it into Realm for later offline use. Row taps arrive
 * through OnClickRecyclerItem, which saves or shares a QR bitmap or loads a product that then
 * opens in WifiDetailActivity.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.OfflineMode.ReservationController;
import com.mirarex.travel.hotspot.OfflineMode.ReservationOffline;
import com.mirarex.travel.hotspot.OfflineMode.WifiPlansOffline;
import com.mirarex.travel.hotspot.OfflineMode.WifiReservationOfflineAdapter;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.mifiReservation.adapter.WifiReservationAdapter;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.Kioskless.WifiReservationResult;
import com.mirarex.travel.hotspot.model.MifiReservation;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClickReturnImage;
import com.mirarex.travel.hotspot.util.UserSeassion;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Acts as the row-action listener for both list adapters and as the completion callback handed to
 * DownloadData, so both adapter events and network results land in this activity.
 */
public class WifiReservationListActivity extends AppCompatActivity implements RecyclerItemClickReturnImage, OnTaskCompleted {
    @BindView(R.id.main_content)
    CoordinatorLayout mContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl_enter_promo_code)
    RelativeLayout rlEnterPromoCode;
    @BindView(R.id.rv_reservation)
    RecyclerView rvReservation;
    @BindView(R.id.no_data)
    RelativeLayout rlNoData;
    private ArrayList<MifiReservation> mifiReservationArrayList = new ArrayList<>();
    /**
     * Same object as the activity itself, kept as a field so the anonymous listeners and adapters
     * can pass it without qualifying this.
     */
    private Activity mActivity = this;
    private Alerts alerts;
    private Dialog dialog;
    private Context mContext = this;
    private UserSeassion userSeassion;
    /**
     * Read once in onCreate and sent with every reservation and product request.
     */
    private String LanguageID;
    private DownloadData downloadData;
    /**
     * Built once in onCreate as "bearer " plus the stored token and reused for every request made
     * by this screen.
     */
    private String auth_token;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission reply.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Created once in onCreate; noReservations replaces its content and listeners on each call,
     * and onDestroy dismisses it.
     */
    Dialog dialogNoReservation;
    /**
     * Realm handed out by ReservationController after the default configuration is set;
     * storeReservations writes through it.
     */
    private Realm realm;
    /**
     * Preferences file named by Constant.KEY_FIRST_TIME; oneTimeHint writes the "isShow" flag
     * here.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Holds the stored reservations read in onResume when there is no network.
     */
    private RealmResults<ReservationOffline> realmReservation;
    /**
     * Built anew on every oneTimeHint call, so each call shows a fresh hint dialog.
     */
    private Dialog dialogRentSuccess;
    private SharedPreferences.Editor editor;

    /**
     * Wraps the base context with the user's chosen app language before any resources are loaded.
     * The session is created here because onCreate has not run yet when the context is attached.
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
        setContentView(R.layout.activity_wifi_reservation_list);
        // Locks the screen to portrait, which the SuppressLint annotation above allows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView, because the bound views only exist after the layout
        // is inflated and mToolbar is used on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_wifi_reservation);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // The toolbar's back arrow closes the screen and plays a slide-back animation instead of
        // the default transition.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        alerts = new Alerts();
        userSeassion = new UserSeassion(mContext);
        LanguageID = userSeassion.getAppLanguageID();
        downloadData = new DownloadData(mActivity, this);
        auth_token = "bearer " + userSeassion.getoldToken();
        // Progress dialog shown around network requests and dismissed from onTaskCompleted.
        // requestFeature must run before setContentView, or the window rejects the feature.
        dialog = new Dialog(WifiReservationListActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        Intent intent = getIntent();
        // A caller can pass a success message under this key, and it is shown as an info alert
        // when the screen opens.
        if (intent != null && intent.hasExtra("wifi_reservation_successful")) {
            String message = intent.getStringExtra("wifi_reservation_successful");
            alerts.showInfo(mContainer, message);
        }
        dialogNoReservation = new Dialog(this, R.style.Promt_Dialog);
        // The offline store lives in default.realm at schema 0; if the stored schema no longer
        // matches, the file is deleted instead of migrated, so cached reservations are lost rather
        // than causing a failure.
        RealmConfiguration config = new RealmConfiguration.Builder(this).name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
        // Setting this as the default before asking ReservationController for a Realm means any
        // later default-instance lookups use this configuration.
        Realm.setDefaultConfiguration(config);
        realm = ReservationController.with(WifiReservationListActivity.this).getRealm();
        sharedPreferences = this.getSharedPreferences(Constant.KEY_FIRST_TIME, Context.MODE_PRIVATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 114 with RESULT_OK closes this list as well.
        if (requestCode == 114 && resultCode == RESULT_OK) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        // Request code 112 with RESULT_OK shows the cancel message if the result carries one.
        // Request code 113, started by enterPromoCode, has no branch here, so its result is
        // ignored.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            if (data.hasExtra(Constant.KEY_CANCEL_SUCCESS)) {
                String message = data.getStringExtra(Constant.KEY_CANCEL_SUCCESS);
                alerts.showInfo(mContainer, message);
            }
        }
    }

    /**
     * Shows a full-screen, bottom-anchored dialog for the empty or logged-out state. isLoggedIn
     * false reveals the login link. Each call re-inflates the layout, so the listeners below are
     * attached to fresh views every time.
     */
    private void noReservations(boolean isLoggedIn) {
        // The promo-code entry is hidden because the dialog's confirm button offers the same path
        // to ReserveHotspotActivity.
        rlEnterPromoCode.setVisibility(View.GONE);
        final View dialogNoReservations = getLayoutInflater().inflate(R.layout.dialog_no_reservations_layout, null);
        dialogNoReservation.setContentView(dialogNoReservations);
        dialogNoReservation.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogNoReservation.getWindow().setGravity(Gravity.BOTTOM);

        Button buttonConfirm = dialogNoReservation.findViewById(R.id.btn_confirm);
        TextView txtLogin = dialogNoReservation.findViewById(R.id.txt_login);
        if (!isLoggedIn) {
            txtLogin.setVisibility(View.VISIBLE);
        } else {
            txtLogin.setVisibility(View.GONE);
        }
        ImageView btnBack = dialogNoReservation.findViewById(R.id.btn_back);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WifiReservationListActivity.this, ReserveHotspotActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
            }
        });

        txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "previous_activity" extra tells LoginActivity where the user came from; this
                // screen finishes, so it is recreated after login rather than resumed.
                Intent intent = new Intent(WifiReservationListActivity.this, LoginActivity.class);
                intent.putExtra("previous_activity", "wifi_reservation");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                finish();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!dialogNoReservation.isShowing()) {
            dialogNoReservation.show();
        }
        // Returning true for every key means the dialog never handles keys itself; Back finishes
        // the whole activity instead of only closing the dialog, since the dialog covers the
        // screen.
        dialogNoReservation.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    finish();

                }
                return true;
            }
        });
    }

    /**
     * Dismisses the no-reservation dialog so it is not left attached to a window that is being
     * destroyed; any exception is caught and logged so super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (dialogNoReservation.isShowing()) {
                dialogNoReservation.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * ButterKnife wires this to taps on the promo-code row; it opens the reservation screen under
     * request code 113.
     */
    @OnClick(R.id.rl_enter_promo_code)
    public void enterPromoCode() {
        Intent i = new Intent(this, ReserveHotspotActivity.class);
        startActivityForResult(i, 113);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Stores isShow=true before building the dialog, so the hint counts as seen even if the dialog
     * fails to show. Tapping the background, the close icon or the OK image all dismiss it.
     */
    private void oneTimeHint() {
        editor = sharedPreferences.edit();
        editor.putBoolean("isShow", true);
        editor.apply();
        final View dialogRentLayout = getLayoutInflater().inflate(R.layout.dialog_reservation_one_time_hint, null);
        dialogRentSuccess = new Dialog(this, R.style.Promt_Dialog_Black);
        dialogRentSuccess.setContentView(dialogRentLayout);
        dialogRentSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogRentSuccess.getWindow().setGravity(Gravity.BOTTOM);
        FrameLayout mainLayout = dialogRentSuccess.findViewById(R.id.main_layout);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRentSuccess.dismiss();
            }
        });
        ImageView closeButton = dialogRentSuccess.findViewById(R.id.ic_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRentSuccess.dismiss();
            }
        });
        ImageView buttonOk = dialogRentSuccess.findViewById(R.id.bottom_ok_image);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRentSuccess.dismiss();
            }
        });
        if (!dialogRentSuccess.isShowing()) {
            dialogRentSuccess.show();
        }
    }

    /**
     * Dispatches on the action string sent by the adapters. For the QR actions, value becomes the
     * image file name; for "sea_detail" it is passed to getWifiProduct. Any other action string is
     * ignored.
     */
    @Override
    public void OnClickRecyclerItem(int pos, String Action, Bitmap bitmap, String value) {
        switch (Action) {
            case "save_qr":
                try {
                    // Saving requires mounted external storage. Without the write permission, only
                    // the request is made; onRequestPermissionsResult only logs, so the save
                    // happens on a later tap after the grant.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        if (checkPermission()) {
                            SaveImage(bitmap, value);
                        } else {
                            requestPermission();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "share_qr":
                try {
                    // The bitmap is written as lossless PNG into the app cache under
                    // images/<value>.png. The FileProvider below must be configured to expose this
                    // cache folder.
                    File imagePath = new File(this.getCacheDir(), "images");
                    FileOutputStream out = null;
                    imagePath.mkdirs();
                    out = new FileOutputStream(imagePath + "/" + value + ".png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    File myImageFile = new File(getCacheDir(), "images");
                    // The authority string must match the FileProvider declared in the app
                    // manifest, or getUriForFile throws and the catch below swallows it.
                    Uri myImageFileUri = FileProvider.getUriForFile(WifiReservationListActivity.this, "com.mirarex.travel.hotspot.fileprovider", new File(myImageFile, value + ".png"));
                    if (myImageFileUri != null) {
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        // The read-grant flag lets the chosen receiving app open the content URI
                        // without its own storage access.
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sharingIntent.setDataAndType(myImageFileUri, getContentResolver().getType(myImageFileUri));
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, myImageFileUri);
                        // setType replaces the type and clears the data URI set two lines earlier,
                        // so receivers get the image through the EXTRA_STREAM extra.
                        sharingIntent.setType("image/png");
                        startActivity(Intent.createChooser(sharingIntent, "Choose an app"));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "sea_detail":

                try {

                    // The progress dialog stays up until onTaskCompleted receives
                    // "wifi_product_detail" or "wifi_product_detail_fail".
                    dialog.show();
                    downloadData.getWifiProduct(auth_token, value, LanguageID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Writes the bitmap as a quality-90 JPEG to DCIM/hotspot/<key>.jpg, deleting any earlier file
     * with that name, then asks the media scanner to index it. For example, key "R7" always lands
     * on DCIM/hotspot/R7.jpg, so saving the same reservation twice overwrites the first image.
     */
    public void SaveImage(Bitmap finalBitmap, String key) {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis());

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/hotspot/";
        File myDir = new File(root);

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        String fname = key + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The success message only appears once the scan completes, because scanFile shows it
            // from its callback.
            this.scanFile(String.valueOf(file.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the saved file with the system media scanner so it appears in gallery apps; the
     * mime type is passed as null so the scanner infers it from the extension.
     */
    private void scanFile(String path) {
        MediaScannerConnection.scanFile(mContext,
                new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        alerts.showInfo(mContainer, getResources().getString(R.string.msg_image_save_success));

                    }
                });


    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(WifiReservationListActivity.this, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(WifiReservationListActivity.this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only logs the outcome of the storage request; no pending save is resumed after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grant array, which happens when the request is interrupted, counts as
                // denied.
                boolean storageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (storageAccepted)
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                else
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                break;
        }
    }

    /**
     * Receives completion ids from DownloadData requests; ids not listed are ignored.
     */
    @Override
    public void onTaskCompleted(String taskId) {
        switch (taskId) {
            case "wifi_reservation_detail":
                // The dismiss is wrapped so a dialog that is already gone cannot stop the list
                // from rendering.
                try {
                    if (dialog.isShowing())
                        dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initReservations();
                // Serialises the downloaded detail to JSON purely for console output.
                String jsonStr = new Gson().toJson(DataController.mWifiReservationDetail);
                System.out.println("wifiReservationDetails" + jsonStr);
                break;

            case "profile":
                // The session is re-read so the profile fetched by getUserDetails is current. The
                // cached detail is nulled before the reservation request, so if that request
                // leaves nothing, initReservations sees null and shows the empty-state dialog
                // rather than an old list.
                userSeassion = new UserSeassion(mContext);
                User user = userSeassion.getProfile();
                DataController.mWifiReservationDetail = null;
                downloadData.getWifiReservations(auth_token, user.getUserId(), LanguageID);
                break;
            case "wifi_product_detail":

                if (dialog.isShowing())
                    dialog.dismiss();

                Intent i = new Intent(this, WifiDetailActivity.class);
                // The new-task flag is set on an activity context, where it is not required; the
                // product travels as an extra taken from DataController.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra(Constant.KEY_PRODUCT, DataController.mWifiProduct);
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            // A failed product load only closes the progress dialog; no message is shown.
            case "wifi_product_detail_fail":
                if (dialog.isShowing())
                    dialog.dismiss();
                break;
        }
    }

    /**
     * Clears the offline store before rendering. When the server returned at least one
     * reservation, the list is shown in filterReservations order and the same ordered list is
     * saved to Realm. Otherwise the empty-state dialog opens with the login link hidden, because
     * this path runs only after a logged-in fetch.
     */
    private void initReservations() {
        ReservationController.with(WifiReservationListActivity.this).clearAll();
        if (DataController.mWifiReservationDetail != null && DataController.mWifiReservationDetail.reservations != null && DataController.mWifiReservationDetail.reservations.size() > 0) {
            rlEnterPromoCode.setVisibility(View.VISIBLE);
            rvReservation.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvReservation.setLayoutManager(layoutManager);
            // The filter sorts DataController's list in place before splitting it, so the shared
            // list is reordered too.
            ArrayList<WifiReservationResult> filteredReservations = filterReservations(DataController.mWifiReservationDetail.reservations);
            WifiReservationAdapter mAdapter = new WifiReservationAdapter(this, filteredReservations, mActivity);
            rvReservation.setAdapter(mAdapter);
            mAdapter.setRecyclerItemClick(WifiReservationListActivity.this);
            prepareOfflineData(filteredReservations);

        } else {
            rvReservation.setVisibility(View.GONE);
            boolean i = true;
            noReservations(i);

        }
    }

    /**
     * Renders the reservations read from Realm in stored order; they were already saved in the
     * filtered order by the online path. Null or empty input shows the logged-in empty-state
     * dialog.
     */
    private void initOfflineReservations(List<ReservationOffline> filteredReservations) {

        if (filteredReservations!= null && filteredReservations.size() > 0) {
            rlEnterPromoCode.setVisibility(View.VISIBLE);
            rvReservation.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvReservation.setLayoutManager(layoutManager);
            WifiReservationOfflineAdapter mAdapter = new WifiReservationOfflineAdapter(this, filteredReservations, mActivity);
            rvReservation.setAdapter(mAdapter);
            mAdapter.setRecyclerItemClick(WifiReservationListActivity.this);
        } else {
            rvReservation.setVisibility(View.GONE);
            boolean i = true;
            noReservations(i);

        }
    }

    /**
     * Converts each server reservation and its plans into new Realm model objects. A failure while
     * copying plans is logged and leaves that reservation with only the plans copied before the
     * failure. A null plan list stores an empty one.
     */
    private void prepareOfflineData(List<WifiReservationResult> filteredReservations) {
        ReservationOffline reservations;
        WifiPlansOffline wifiPlansOffline;
        ArrayList<ReservationOffline> reservationOffline = new ArrayList<>();
        for (WifiReservationResult result : filteredReservations) {
            reservations = new ReservationOffline();
            reservations.setPromoCodeId(result.promoCodeId);
            reservations.setPromoCode(result.promoCode);
            reservations.setReservationNo(result.reservationNo);
            reservations.setReservationStatus(result.reservationStatus);
            reservations.setArrivalDate(result.arrivalDate);
            reservations.setBookingDate(result.bookingDate);
            RealmList<WifiPlansOffline> wifiPlansRealm = new RealmList();
            try {
                if (result.wifiPlans != null && result.wifiPlans.size() > 0) {
                    for (WifiPlan plans : result.wifiPlans) {
                        wifiPlansOffline = new WifiPlansOffline();
                        wifiPlansOffline.setId(plans.id);
                        wifiPlansOffline.setPackageId(plans.packageId);
                        wifiPlansOffline.setKioskOptionId(plans.kioskOptionId);
                        wifiPlansOffline.setName(plans.name);
                        wifiPlansOffline.setOriginalPrice(plans.originalPrice);
                        wifiPlansOffline.setSellingPrice(plans.sellingPrice);
                        wifiPlansOffline.setSequence(plans.sequence);
                        wifiPlansOffline.setDefault(plans.isDefault);
                        wifiPlansRealm.add(wifiPlansOffline);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            reservations.setWifiPlans(wifiPlansRealm);
            reservationOffline.add(reservations);
        }
        storeReservations(reservationOffline);

    }

    /**
     * Empties the store again, then commits each reservation in its own transaction, so a fetch of
     * three reservations makes three separate commits after one clear.
     */
    public void storeReservations(ArrayList<ReservationOffline> resevationList) {

        ReservationController.with(WifiReservationListActivity.this).clearAll();
        for (ReservationOffline rental : resevationList) {
            realm.beginTransaction();
            realm.copyToRealm(rental);
            realm.commitTransaction();
        }
    }

    /**
     * Runs on every return to this screen, so the list is refetched each time. A user counts as
     * logged in through the app session or through a Facebook token that has not expired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        // Logged-out users get the empty-state dialog with the login link visible, and no data is
        // loaded.
        if (!userSeassion.checkLogin() && !isLoggedIn) {
            boolean i = false;
            noReservations(i);
        } else {
            rlEnterPromoCode.setVisibility(View.VISIBLE);
            // Online, the chain runs getUserDetails, then "profile", then getWifiReservations,
            // then "wifi_reservation_detail", with the progress dialog spanning it; offline, the
            // last saved list is shown at once.
            if (isInternetAvailable()) {
                dialog.show();
                downloadData.getUserDetails(auth_token);
            } else {
                realmReservation = ReservationController.with(this).getReservations();
                initOfflineReservations(realmReservation);
            }
        }
    }

    /**
     * Orders reservations for display. All are first sorted by arrivalDate ascending, and that
     * order is kept for status "Available" (exact, case-sensitive match). Every other status is
     * sorted by reservationNo as a string and reversed, then appended after the available ones.
     * For example, used numbers "R9" and "R10" compare as "R10" < "R9", so after reversal "R9"
     * comes before "R10".
     */
    private ArrayList<WifiReservationResult> filterReservations(List<WifiReservationResult> filteredReservations) {
        ArrayList<WifiReservationResult> availableReservations = new ArrayList<>();
        ArrayList<WifiReservationResult> usedReservations = new ArrayList<>();
        ArrayList<WifiReservationResult> filteredReservationData = new ArrayList<>();
        Collections.sort(filteredReservations, new Comparator<WifiReservationResult>() {
            @Override
            public int compare(WifiReservationResult lhs, WifiReservationResult rhs) {
                // A new formatter per comparison keeps SimpleDateFormat, which is not thread-safe,
                // unshared. When either date fails to parse, the raw strings are compared instead.
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                int compareValue;
                try {
                    compareValue = (dateformat.parse(lhs.arrivalDate)).compareTo(dateformat.parse(rhs.arrivalDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    compareValue = lhs.arrivalDate.compareTo(rhs.arrivalDate);
                }
                return compareValue;
            }

        });

        for (WifiReservationResult reservation : filteredReservations) {
            if (reservation.reservationStatus.equals("Available")) {
                availableReservations.add(reservation);
            } else {
                usedReservations.add(reservation);
            }
        }
        filteredReservationData.addAll(availableReservations);

        Collections.sort(usedReservations, new Comparator<WifiReservationResult>() {
            @Override
            public int compare(WifiReservationResult lhs, WifiReservationResult rhs) {
                return lhs.reservationNo.compareTo(rhs.reservationNo);
            }
        });
        Collections.reverse(usedReservations);

        filteredReservationData.addAll(usedReservations);
        return filteredReservationData;
    }

    /**
     * Applies the same ordering rules as filterReservations to Realm objects, reading fields
     * through getters.
     */
    private ArrayList<ReservationOffline> filterOfflineReservations(List<ReservationOffline> filteredReservations) {
        ArrayList<ReservationOffline> availableReservations = new ArrayList<>();
        ArrayList<ReservationOffline> usedReservations = new ArrayList<>();
        ArrayList<ReservationOffline> filteredReservationData = new ArrayList<>();
        Collections.sort(filteredReservations, new Comparator<ReservationOffline>() {
            @Override
            public int compare(ReservationOffline lhs, ReservationOffline rhs) {
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                int compareValue;
                try {
                    compareValue = (dateformat.parse(lhs.getArrivalDate())).compareTo(dateformat.parse(rhs.getArrivalDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    compareValue = lhs.getArrivalDate().compareTo(rhs.getArrivalDate());
                }
                return compareValue;
            }

        });

        for (ReservationOffline reservation : filteredReservations) {
            if (reservation.getReservationStatus().equals("Available")) {
                availableReservations.add(reservation);
            } else {
                usedReservations.add(reservation);
            }
        }
        filteredReservationData.addAll(availableReservations);

        Collections.sort(usedReservations, new Comparator<ReservationOffline>() {
            @Override
            public int compare(ReservationOffline lhs, ReservationOffline rhs) {
                return lhs.getReservationNo().compareTo(rhs.getReservationNo());
            }
        });
        Collections.reverse(usedReservations);

        filteredReservationData.addAll(usedReservations);
        return filteredReservationData;
    }

    /**
     * Parses text in the default Date.toString form, such as "EEE MMM dd HH:mm:ss zzz yyyy" in US
     * locale, and returns only the yyyy-MM-dd part. Any other input is logged and yields null.
     */
    public String formatDate(String dateFormat) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        Date d = null;
        try {
            d = outputFormat.parse(dateFormat);
            SimpleDateFormat outputFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return outputFormat2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A network that is still connecting counts as available, so onResume takes the online path
     * even before the connection is fully up.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
}

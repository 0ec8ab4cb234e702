/*
 * Offers the two ways to reserve a hotspot and lists the active WiFi products under them. onCreate
 * wires the views and, when a network is up, shows the progress dialog and asks DownloadData for
 * the product list. DownloadData reports back through onTaskCompleted by task name: the list
 * result fills the rows, and a row tap starts a detail request whose result opens
 * WifiDetailActivity. The two reserve paths share isSignedIn and REQUEST_RESERVATION, so a
 * finished reservation from either reaches onActivityResult. The progress dialog is shared by
 * every request and is dismissed whenever any task reports back.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.BaseActivity;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

/**
 * Entry to reserving a portable hotspot: by a promo code (WifiReservationEnterPromoActivity) or by
 * an airline booking reference (WifiReservationActivity), each behind the sign-in. It also lists
 * the active WiFi products; a tap opens the product's detail. A finished reservation comes back
 * as RESULT_OK on request 113 and closes this screen with the same result.
 */
public class ReserveHotspotActivity extends BaseActivity implements OnTaskCompleted {

    /**
     * Request code shared by both reservation screens; onActivityResult acts only on this value,
     * so each startActivityForResult here must pass it.
     */
    private static final int REQUEST_RESERVATION = 113;

    Toolbar mToolbar;
    TextView mToolbarTitle;
    CoordinatorLayout mContainer;
    LinearLayout mProductList;

    /**
     * The activity itself, captured at construction, and used wherever a Context is needed,
     * including DownloadData and Glide.
     */
    private Context context = this;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private Alerts alerts;
    private Dialog dialog;
    /**
     * Sent with every product request; built once in onCreate, so a token that changes while this
     * screen is open is not picked up.
     */
    private String auth_token;
    private String LanguageID;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_hotspot);
        // Portrait is forced after the layout is set; the lint warning for fixing the orientation
        // in code is suppressed on onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mContainer = findViewById(R.id.main_content);
        mProductList = findViewById(R.id.li_wifi_products);

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_reserve_hotspot);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // Back arrow closes the screen with a left-to-right slide, which mirrors the right-to-left
        // slide used when screens are opened from here.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        findViewById(R.id.rl_promo_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reserveWithPromoCode();
            }
        });
        findViewById(R.id.rl_booking_reference).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reserveWithBookingReference();
            }
        });

        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
        // The token is prefixed with "bearer " before use, so a saved token "abc" is sent as
        // "bearer abc".
        auth_token = "bearer " + userSeassion.getoldToken();
        downloadData = new DownloadData(context, this);
        alerts = new Alerts();
        // The no-title feature must be requested before setContentView on the dialog's window, or
        // the window rejects the request.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        // Without a connection no request is made and the product list stays empty; only a warning
        // is shown.
        if (isInternetAvailable()) {
            dialog.show();
            downloadData.getActiveWifiProducts(auth_token, LanguageID);
        } else {
            alerts.showWarning(mContainer, getString(R.string.notification_no_connection));
        }
    }

    /**
     * Signed in means logged in and not as a guest, so a guest session counts as signed out and
     * goes to LoginActivity.
     */
    private boolean isSignedIn() {
        return !userSeassion.checkGuestLogin() && userSeassion.checkLogin();
    }

    /**
     * A guest or signed-out user signs in first; LoginActivity then opens the promo-code screen.
     */
    public void reserveWithPromoCode() {
        if (isSignedIn()) {
            startActivityForResult(new Intent(context, WifiReservationEnterPromoActivity.class), REQUEST_RESERVATION);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("previous_activity", "wifi_reservation_promo_code");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        }
    }

    /**
     * A guest or signed-out user signs in first; LoginActivity then opens the booking-reference
     * screen.
     */
    public void reserveWithBookingReference() {
        if (isSignedIn()) {
            startActivityForResult(new Intent(context, WifiReservationActivity.class), REQUEST_RESERVATION);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("previous_activity", "wifi_promo_code");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        }
    }

    /**
     * One row a product: image, name and price remarks. A tap loads the product's detail.
     */
    private void showProducts() {
        // Rows are cleared first so a repeated list result replaces the rows rather than adding to
        // them.
        mProductList.removeAllViews();
        // No product list yet leaves the area empty rather than failing.
        if (DataController.FreeWifiProducts == null) {
            return;
        }
        // The same banner image stands in while an image loads and when it fails or has no URL.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_banner_mobile);
        options.error(R.drawable.default_banner_mobile);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final Product product : DataController.FreeWifiProducts) {
            View row = inflater.inflate(R.layout.item_reserve_hotspot_product, mProductList, false);
            ImageView image = row.findViewById(R.id.img_product);
            TextView name = row.findViewById(R.id.txt_product_name);
            TextView price = row.findViewById(R.id.txt_product_price);
            Glide.with(context).setDefaultRequestOptions(options).load(product.ImageUrl).into(image);
            name.setText(product.Name != null ? product.Name : "");
            // The remarks can hold a literal backslash followed by n; each such pair becomes a
            // space, so "From 5\n per day" shows as "From 5  per day" on one line.
            price.setText(product.PriceRemarks != null ? product.PriceRemarks.replace("\\n", " ") : "");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog stays up until onTaskCompleted reports the detail result or its
                    // failure.
                    dialog.show();
                    downloadData.getWifiProduct(auth_token, product.Id, LanguageID);
                }
            });
            mProductList.addView(row);
        }
    }

    /**
     * Counts a network that is still connecting as available; no active network means offline.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from a reservation screen is forwarded; a cancel or any other
        // request code leaves this screen open.
        if (requestCode == REQUEST_RESERVATION && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            // The result is given both as the result code and as a "result" extra with the same
            // value.
            intent.putExtra("result", Activity.RESULT_OK);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTaskCompleted(String taskName) {
        // The dialog is dismissed for every reported task, including names this screen does not
        // handle.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Task names not listed here are ignored after the dialog is dismissed.
        switch (taskName) {
            case "free_wifi_detail_list":
                showProducts();
                break;
            case "wifi_product_detail":
                // The detail request can report success yet leave no product, which is shown as
                // the same error as a failed request.
                if (DataController.mWifiProduct != null) {
                    Intent intent = new Intent(context, WifiDetailActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, DataController.mWifiProduct);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    alerts.showAlert(mContainer, getString(R.string.notification_something_went_wrong));
                }
                break;
            case "wifi_product_detail_fail":
                alerts.showAlert(mContainer, getString(R.string.notification_something_went_wrong));
                break;
        }
    }
}

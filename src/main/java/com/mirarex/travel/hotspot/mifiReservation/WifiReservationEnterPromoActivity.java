/*
 * Lets the user enter a promo code for a wifi reservation, checks it with the server and, if the
 * code is available, opens the confirmation screen. Both the keyboard's done action and the apply
 * button lead to getPromoCodeDetail, which shows a progress dialog and asks DownloadData for the
 * code's details. The answer arrives in onTaskCompleted. That method reads the shared
 * DataController.mPromoCodeDetail, dismisses the dialog, and then either starts
 * ConfirmWifiReservationActivity or shows an alert. When that screen returns OK, the result is
 * passed back to this activity's caller and this screen closes.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class WifiReservationEnterPromoActivity extends AppCompatActivity implements OnTaskCompleted {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.main_content)
    CoordinatorLayout mContainer;

    @BindView(R.id.txt_promo_code)
    EditText mTxtPromoCode;

    Context context = this;
    /**
     * Kept so the anonymous editor listener below can pass the activity to hideKeyboard, since
     * inside the listener this refers to the listener.
     */
    Activity activity = this;

    private User user;
    /**
     * Built in onCreate as "bearer " followed by the session's old token, and sent with every
     * promo lookup.
     */
    private String auth_token;
    private String LanguageID;
    private DownloadData downloadData;
    private Dialog dialog;
    private Alerts alerts;
    /**
     * Read from the launching intent under Constant.KEY_PRODUCT. It may stay null, and then it is
     * not forwarded to the confirmation screen.
     */
    private Product product;
    private UserSeassion userSeassion;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so a session is created here from newBase to
        // read the saved language and wrap the base context in that locale. onCreate later
        // replaces it with a new session.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_reservation_enter_promo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_wifi_reservation);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);

        // The up arrow acts as back and uses a slide that mirrors the forward transition used when
        // the confirmation screen opens.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

            }
        });

        userSeassion = new UserSeassion(this);
        LanguageID = userSeassion.getAppLanguageID();
        downloadData = new DownloadData(this, this);
        auth_token = "bearer " + userSeassion.getoldToken();
        user = userSeassion.getProfile();


        // One untitled dialog with the progress layout is reused for every lookup.
        // getPromoCodeDetail shows it only when it is not already showing.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        Intent at = getIntent();
        if (at != null) {
            product = (Product) at.getParcelableExtra(Constant.KEY_PRODUCT);
        }

        alerts = new Alerts();
        mTxtPromoCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mTxtPromoCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the done action is handled. A blank entry gets an inline error and keeps
                // focus. Returning true consumes the action, and other actions return false so
                // default handling applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(activity);
                    if (mTxtPromoCode.getText().toString().trim().length() == 0) {
                        mTxtPromoCode.requestFocus();
                        mTxtPromoCode.setError(getString(R.string.msg_promo_code_invalid));
                    } else {
                        getPromoCodeDetail(mTxtPromoCode.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick(R.id.btn_apply_code)
    public void applyPromoCode() {
        hideKeyboard(this);

        // Unlike the done action, a blank entry here is ignored without showing an error.
        if (mTxtPromoCode.getText().toString().trim().length() > 0) {
            getPromoCodeDetail(mTxtPromoCode.getText().toString().trim());
        }
    }

    /**
     * Expects an already trimmed code. With no network it only shows a warning and sends no
     * request. Otherwise the result comes later through onTaskCompleted.
     */
    public void getPromoCodeDetail(String promo_code) {
        hideKeyboard(this);
        if (isInternetAvailable()) {
            if (!dialog.isShowing()) dialog.show();
            downloadData.getPromoCodeDetails(auth_token, promo_code, LanguageID);
        } else {
            alerts.showWarning(mContainer, getString(R.string.notification_no_connection));
        }
    }

    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available, and a null active network counts
        // as none.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 112 matches the request code used to start ConfirmWifiReservationActivity. Only an OK
        // result is forwarded, with RESULT_OK also put in the "result" extra, and this screen
        // finishes. Any other result leaves it open.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("result", Activity.RESULT_OK);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTaskCompleted(String taskName) {
        // Only "free_wifi_detail" is handled. Any other task name is ignored and the dialog is
        // left as it is.
        switch (taskName) {
            case "free_wifi_detail":
                try {
                    // Wrapped so that a failure while dismissing does not skip the result handling
                    // below.
                    if (dialog.isShowing()) dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Status 200 with a promo code present leads to the availability check. Status
                    // 400 shows the server's own message. Anything else, including a null detail,
                    // shows the generic invalid-code message. For example, status 200 with
                    // promoCodeStatus "Expired" shows the status notice followed by "expired".
                    if (DataController.mPromoCodeDetail != null && DataController.mPromoCodeDetail.status.intValue() == 200 &&
                            DataController.mPromoCodeDetail.promoCode != null) {

                        if(DataController.mPromoCodeDetail.promoCodeStatus.equals("Available")) {
                            Intent wifiReservation = new Intent(this, ConfirmWifiReservationActivity.class);
                            if (product != null)
                                wifiReservation.putExtra(Constant.KEY_PRODUCT, product);
                            wifiReservation.putExtra(Constant.KEY_PROMO_CODE_DETAIL, DataController.mPromoCodeDetail);
                            startActivityForResult(wifiReservation, 112);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else {
                            alerts.showAlert(mContainer,
                                    getResources().getString(R.string.notification_promo_code_status)
                                            + " " + DataController.mPromoCodeDetail.promoCodeStatus.toLowerCase());
                        }

                    } else if(DataController.mPromoCodeDetail != null && DataController.mPromoCodeDetail.status.intValue() == 400) {
                        alerts.showAlert(mContainer, DataController.mPromoCodeDetail.message);
                    } else {
                        alerts.showAlert(mContainer, getResources().getString(R.string.msg_promo_code_invalid));
                    }


                } catch (Exception e) {
                    // Any exception thrown while reading the detail ends in the same generic
                    // invalid-code alert.
                    e.printStackTrace();
                    alerts.showAlert(mContainer, getResources().getString(R.string.msg_promo_code_invalid));
                }

                break;
        }
    }

}

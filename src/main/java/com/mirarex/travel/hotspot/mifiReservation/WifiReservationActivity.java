/*
 * Runs the screen where a signed-in user enters a booking reference and name, accepts the terms
 * and turns that booking into a promo code. Each network request goes through DownloadData, which
 * reports back by calling onTaskCompleted with a key; the results themselves are read from static
 * fields on DataController. On start the profile is requested ("profile") to prefill the names and
 * email. The apply button validates the form and requests a generated code
 * ("generate_promo_code"). On success that code's details are requested ("free_wifi_detail") and,
 * if it is available, ConfirmWifiReservationActivity opens; a RESULT_OK from it finishes this
 * screen with RESULT_OK as well.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.UrlBrowserActivity;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiReservationActivity extends AppCompatActivity implements OnTaskCompleted {

    /**
     * Both fields hold this same instance; they exist so it can be passed where a Context or an
     * Activity is expected.
     */
    Context context = WifiReservationActivity.this;
    Activity activity = WifiReservationActivity.this;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.main_content)
    CoordinatorLayout mContainer;

    @BindView(R.id.terms_and_conditions)
    TextView termsConditions;

    @BindView(R.id.et_booking_reference)
    EditText etBookingReference;

    @BindView(R.id.et_first_name)
    EditText etFirstName;

    @BindView(R.id.et_last_name)
    EditText etLastName;

    @BindView(R.id.ch_terms_accept)
    CheckBox chTermsAccept;

    /**
     * One progress dialog is shared by all requests, so it stays up across the
     * generate-then-detail chain; each outcome branch in onTaskCompleted, and onDestroy, dismisses
     * it.
     */
    private Dialog dialog;

    private DownloadData downloadData;
    /**
     * Built once in onCreate as "bearer " plus the stored token and sent with every request.
     */
    private String auth_token;
    private UserSeassion userSeassion;
    private Alerts alerts;
    private User user;
    /**
     * Stays null until setupProfile finds a non-empty address, so generatePromoCode can send null
     * when the profile never loaded.
     */
    private String email;

    private Product product;
    private String currentLocale;
    private String LanguageID;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the session is built from newBase here just
        // to read the stored language for the locale-wrapped context; onCreate builds its own
        // session later.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_reservation);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(activity);

        setSupportActionBar(mToolbar);

        mToolbarTitle.setText(R.string.title_wifi_reservation);

        // getSupportActionBar only returns the toolbar once setSupportActionBar has run above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
                hideKeyboard(activity);
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        userSeassion = new UserSeassion(this);
        this.currentLocale = userSeassion.getAppLanaguage();
        this.LanguageID = userSeassion.getAppLanguageID();

        downloadData = new DownloadData(WifiReservationActivity.this, this);
        auth_token = "bearer " + userSeassion.getoldToken();

        user = userSeassion.getProfile();

        dialog = new Dialog(WifiReservationActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        alerts = new Alerts();
        // When offline, no profile is requested, so the names stay empty and email stays null
        // until the user types them.
        if (isInternetAvailable()) {

            dialog.show();
            // The dialog is dismissed when the "profile" result arrives in onTaskCompleted.
            downloadData.getUserDetails(auth_token);
        } else {
            alerts.showWarning(mContainer, getResources().getString(R.string.notification_no_connection));
        }

        // A transparent highlight stops a coloured box from flashing over a link when it is
        // tapped.
        termsConditions.setHighlightColor(Color.TRANSPARENT);
        String desc = getResources().getString(R.string.sia_des);
        Spannable spannable = new SpannableString(desc);
        // The terms and privacy titles, where the text names them, open their pages.
        String terms = getResources().getString(R.string.title_terms_of_use);
        String privacy = getResources().getString(R.string.title_privacy_policy);
        // Each span covers the title exactly, e.g. a title found at index 10 with 12 characters
        // spans 10 to 22; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannable.setSpan(linkClick, desc.indexOf(terms), desc.indexOf(terms) + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(linkClick2, desc.indexOf(privacy), desc.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsConditions.setText(spannable, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        termsConditions.setMovementMethod(LinkMovementMethod.getInstance());

        // These watchers only clear an error once the field holds non-blank text; errors are set
        // solely by validateBookingInfo.
        etBookingReference.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (etBookingReference.getText().toString().trim().length() > 0) {
                    etBookingReference.setError(null);
                }
            }
        });
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (etFirstName.getText().toString().trim().length() > 0) {
                    etFirstName.setError(null);
                }
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (etLastName.getText().toString().trim().length() > 0) {
                    etLastName.setError(null);
                }
            }
        });

        // Checking the box clears its error, while unchecking it leaves the error state unchanged
        // until the next validation.
        chTermsAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                hideKeyboard(WifiReservationActivity.this);
                if (b) {
                    chTermsAccept.setError(null);
                }
            }
        });
    }

    /**
     * Opens the terms page in the in-app browser, passing the address and title as extras;
     * updateDrawState paints the link text blue.
     */
    ClickableSpan linkClick = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

            Intent termsOfUseIntent = new Intent(WifiReservationActivity.this, UrlBrowserActivity.class);
            termsOfUseIntent.putExtra("url", "https://portal.example/terms-of-use-mobile.php");
            termsOfUseIntent.putExtra("title", getResources().getString(R.string.title_terms_of_use));
            startActivity(termsOfUseIntent);
            WifiReservationActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            ds.setColor(getResources().getColor(R.color.blue_c));
            termsConditions.invalidate();
        }
    };

    /**
     * The same as linkClick, but for the privacy policy page and title.
     */
    ClickableSpan linkClick2 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

            Intent termsOfUseIntent = new Intent(WifiReservationActivity.this, UrlBrowserActivity.class);
            termsOfUseIntent.putExtra("url", "https://portal.example/privacy-policy-mobile.php");
            termsOfUseIntent.putExtra("title", getResources().getString(R.string.title_privacy_policy));
            startActivity(termsOfUseIntent);
            WifiReservationActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            ds.setColor(getResources().getColor(R.color.blue_c));
            termsConditions.invalidate();
        }
    };

    /**
     * The button's click reaches this method through the debounced listener installed by
     * WifiReservationActivity_ViewBinding; no request is sent unless validation passes.
     */
    @OnClick(R.id.btn_apply_code)
    public void applyPromoCode() {

        hideKeyboard(WifiReservationActivity.this);
        if (validateBookingInfo()) {
            generatePromoCode();
        }
    }

    /**
     * Second step of the chain, called with the code returned by generation; the dialog is usually
     * already showing, and the result comes back as "free_wifi_detail".
     */
    public void getPromoCodeDetail(String promoId) {

        hideKeyboard(WifiReservationActivity.this);
        if (isInternetAvailable()) {

            if (!dialog.isShowing()) {
                dialog.show();
            }
            downloadData.getPromoCodeDetails(auth_token, promoId, LanguageID);
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            alerts.showWarning(mContainer, getString(R.string.notification_no_connection));
        }
    }

    /**
     * Sends the trimmed reference and names plus the profile email, which may be null; the result
     * comes back as "generate_promo_code".
     */
    public void generatePromoCode() {

        //Is Internet Available call Api
        if (isInternetAvailable()) {

            if (!dialog.isShowing()) {
                dialog.show();
            }
            downloadData.generatePromoCode(auth_token, etBookingReference.getText().toString().trim(),
                    etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(), email);
        } else {
            // On this offline path the dialog is left alone, since this method has not shown it.
            alerts.showWarning(mContainer, getString(R.string.notification_no_connection));
        }
    }

    //Validation Of Reservation Details
    public boolean validateBookingInfo() {

        // Checks run in order and only the first failing field gets focus and an error, e.g. an
        // empty reference with an empty first name flags only the reference. Lengths are not
        // trimmed, so a value of spaces passes.
        boolean error = false;
        if (etBookingReference.getText().toString().length() == 0) {
            error = false;
            etBookingReference.requestFocus();
            etBookingReference.setError(getString(R.string.notification_enter_booking_reference));
        } else if (etFirstName.getText().toString().length() == 0) {
            error = false;
            etFirstName.requestFocus();
            etFirstName.setError(getString(R.string.notification_enter_full_name));
        } else if (!chTermsAccept.isChecked()) {
            error = false;
            chTermsAccept.setError(getString(R.string.notification_accept_terms));
            chTermsAccept.requestFocus();
        } else {
            error = true;
        }
        return error;
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{1,9}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.find()) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Counts a network that is still connecting as available; a null active network means offline.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * When nothing has focus, a new View stands in so there is still a view to take a window token
     * from.
     */
    public static void hideKeyboard(Activity context) {

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = context.getCurrentFocus();
        if (v == null) {
            v = new View(context);
        }
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 112 is the request code used when ConfirmWifiReservationActivity is started; any result
        // other than RESULT_OK leaves this screen open.
        if (requestCode == 112) {
            switch (resultCode) {
                case RESULT_OK:

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", RESULT_OK);
                    setResult(RESULT_OK, returnIntent);
                    finish();
            }
        }
    }

    @Override
    public void onTaskCompleted(String nextPage) {
        // Keys come from DownloadData callbacks; an unknown key matches no case and is ignored.
        switch (nextPage) {
            case "profile":
                dialog.dismiss();
                setupProfile();
                break;
            // A SUCCESS status with a non-null code chains straight into the detail request with
            // the dialog still showing. FAILURE shows the server's message. Any other shape, or an
            // exception such as a null status, reports the booking reference as invalid.
            case "generate_promo_code":
                try {
                    if (DataController.mGeneratePromoCode != null
                            && DataController.mGeneratePromoCode.sIAResponse != null
                            && DataController.mGeneratePromoCode.sIAResponse.status.equals("SUCCESS")
                            && DataController.mGeneratePromoCode.promoCode != null) {
                        //Call Get Promo Code Details API
                        getPromoCodeDetail(DataController.mGeneratePromoCode.promoCode);
                    } else if (DataController.mGeneratePromoCode != null
                            && DataController.mGeneratePromoCode.sIAResponse != null
                            && DataController.mGeneratePromoCode.sIAResponse.status.equals("FAILURE")) {

                        alerts.showAlert(mContainer, DataController.mGeneratePromoCode.sIAResponse.message);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        alerts.showAlert(mContainer, getResources().getString(R.string.msg_booking_reference_invalid));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    dialog.dismiss();
                    alerts.showAlert(mContainer, getResources().getString(R.string.msg_booking_reference_invalid));
                }
                break;
            case "free_wifi_detail":

                // The dismiss is wrapped so that a failure to close the dialog cannot stop the
                // result from being handled below.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (DataController.mPromoCodeDetail != null
                            && DataController.mPromoCodeDetail.status == 200
                            && DataController.mPromoCodeDetail.promoCode != null) {

                        // Only "Available" moves on; any other status is shown lowercased after
                        // the status message, e.g. a status of "Expired" appends " expired".
                        if (DataController.mPromoCodeDetail.promoCodeStatus.equals("Available")) {
                            //GO to Confirm Details

                            Intent intent = new Intent(WifiReservationActivity.this, ConfirmWifiReservationActivity.class);
                            // Names are checked after trimming but passed on untrimmed, and a
                            // blank name is left out of the extras entirely.
                            if (!etFirstName.getText().toString().trim().equals("")) {
                                intent.putExtra(Constant.KEY_RES_F_NAME, etFirstName.getText().toString());
                            }
                            if (!etLastName.getText().toString().trim().equals("")) {
                                intent.putExtra(Constant.KEY_RES_L_NAME, etLastName.getText().toString());
                            }
                            if (email != null && !email.equals("")) {
                                intent.putExtra(Constant.KEY_RES_EMAIL, email);
                            }

                            // The whole detail object travels as an extra, so its type must stay
                            // Serializable or Parcelable for putExtra to accept it.
                            intent.putExtra(Constant.KEY_PROMO_CODE_DETAIL, DataController.mPromoCodeDetail);

                            startActivityForResult(intent, 112);
                            WifiReservationActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else {

                            alerts.showAlert(mContainer,
                                    getResources().getString(R.string.notification_promo_code_status)
                                            + " " + DataController.mPromoCodeDetail.promoCodeStatus.toLowerCase());
                        }
                    } else if (DataController.mPromoCodeDetail != null && DataController.mPromoCodeDetail.status == 400) {

                        alerts.showAlert(mContainer,
                                DataController.mPromoCodeDetail.message);
                    } else {

                        alerts.showAlert(mContainer,
                                getResources().getString(R.string.msg_promo_code_invalid));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alerts.showAlert(mContainer,
                            getResources().getString(R.string.msg_promo_code_invalid));
                }
                break;
        }
    }

    public void setupProfile() {

        // Reads the stored profile again from a fresh session and overwrites both name fields. The
        // billing email is checked last, so when both addresses are set it replaces the account
        // email.
        userSeassion = new UserSeassion(context);
        user = userSeassion.getProfile();
        etFirstName.setText(user.getUserName());
        etLastName.setText(user.getUserLName());
        if (user.getUserEmail() != null)
            if (!user.getUserEmail().equals("")) {
                email = user.getUserEmail();
            }
        if (user.getUserBillingEmail() != null)
            if (!user.getUserBillingEmail().equals("")) {
                email = user.getUserBillingEmail();
            }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so Android does not report it as a
        // leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        hideKeyboard(activity);
    }

    @Override
    public void onBackPressed() {
        // The default back action finishes this screen; the keyboard is then hidden so it does not
        // stay over the previous screen.
        super.onBackPressed();
        hideKeyboard(activity);
    }
}

/*
 * Drives the account screen. onCreate sets up the toolbar, the session, the download helper, the
 * API service and a progress dialog. For a signed-in user it also asks DownloadData for a fresh
 * profile, which comes back as "profile" through onTaskCompleted. setupView redraws every row from
 * the UserSeassion on each onResume and after results, so the session is the shared state that all
 * handlers read and write. Row handlers either open other screens, sending guests to
 * LoginActivity, or start the country and currency pickers, whose results pass through
 * saveSelection before the session changes.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account screen. A signed-in user sees the profile, a guest sees the sign-in rows. Both can change
 * the app language, country and currency; the rows open the account's other screens.
 * "previous_activity" is "logged" when LoginActivity opens this screen after a sign-in.
 */
public class ProfileActivity extends BaseActivity implements OnTaskCompleted {

    /**
     * EditProfileActivity answers 110 after an update or a log-out. Both pickers answer to 120 and
     * tell their kind by KEY_SELECTION_TYPE.
     */
    private static final int REQUEST_EDIT_PROFILE = 110;
    private static final int REQUEST_SELECTION = 120;

    Toolbar mToolBar;
    RelativeLayout mNotification;
    TextView mToolbarTitle;
    TextView mTxtFname;
    TextView txt_lname;
    TextView txtCountry;
    TextView mTxtLanguage;
    TextView mTxtCountryName;
    TextView mTxtCurrencyName;
    Button btn_logout;
    FrameLayout FrameLayout1;
    Button fb;
    LinearLayout mLayoutEditProfile;
    RelativeLayout mLayoutChangeLanguage;
    LinearLayout mLayoutSignUp;
    LinearLayout mLayoutUserDetails;
    LinearLayout mLayoutCredit;
    RelativeLayout mLayoutRateApp;
    RelativeLayout mLayoutLoggin;
    View mViewLoggin;
    TextView apk_version;
    LinearLayout dotsLayout;
    CircleImageView profileImage;
    TextView txt_login;

    /**
     * Holds the activity itself. The field initializer runs when the instance is built, so it is
     * set before onCreate uses it for the helpers and intents.
     */
    private Context context = this;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private Service service;
    private Alerts alerts;
    private Dialog dialog;
    /**
     * Stays null when the launching intent has no "previous_activity" extra. onBackPressed calls
     * equals on the literal, so a null here is handled.
     */
    private String previousActivity;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_profile);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (getIntent() != null) {
            previousActivity = getIntent().getStringExtra("previous_activity");
        }
        userSeassion = new UserSeassion(context);
        downloadData = new DownloadData(context, this);
        service = Api.getAPIService(context);
        alerts = new Alerts();
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content is set. The dialog is then shown and dismissed around each server
        // call in saveSelection.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        try {
            // A null versionName leaves just the label and a space. A missing package is only
            // logged, and the version text stays as the layout has it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            apk_version.setText(getString(R.string.lbl_version) + " " + (versionName != null ? versionName : ""));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // onResume draws the rows. A signed-in user's profile is read again from the server, and
        // "profile" redraws them.
        if (userSeassion.checkLogin()) {
            downloadData.getUserDetails("bearer " + userSeassion.getoldToken());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Edit profile, the pickers and a sign-in all change the session, so the rows are redrawn
        // on every return.
        setupView();
    }

    /**
     * Shows the profile rows to a signed-in user and the sign-in rows to anyone else, and the
     * current language, country and currency to both.
     */
    public void setupView() {
        // getProfile is read for guests too, since the country and currency lines at the end use
        // it in both branches. It must therefore return a User even when nobody is signed in.
        User user = userSeassion.getProfile();
        boolean isLogged = userSeassion.checkLogin();

        mLayoutUserDetails.setVisibility(isLogged ? View.VISIBLE : View.GONE);
        mLayoutEditProfile.setVisibility(isLogged ? View.VISIBLE : View.GONE);
        btn_logout.setVisibility(isLogged ? View.VISIBLE : View.GONE);
        mLayoutSignUp.setVisibility(isLogged ? View.GONE : View.VISIBLE);
        mLayoutLoggin.setVisibility(isLogged ? View.GONE : View.VISIBLE);
        mViewLoggin.setVisibility(isLogged ? View.GONE : View.VISIBLE);

        if (isLogged) {
            mTxtFname.setText(user.getUserName());
            txt_lname.setText(user.getUserLName());
            txtCountry.setText(user.getUserCountry());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.image_default);
            options.error(R.drawable.image_default);
            // With both caches off, a picture changed on the edit screen is loaded again each time
            // instead of being shown from a stale cached copy. The placeholder covers the wait and
            // a failed load.
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);
            Glide.with(context).setDefaultRequestOptions(options).load(user.profile_image).into(profileImage);
        } else {
            txt_login.setText(R.string.lbl_login);
        }
        mTxtLanguage.setText(userSeassion.getAppLanguageName());
        mTxtCountryName.setText(user.getUserCountry());
        mTxtCurrencyName.setText(user.getUserCurrency());
    }

    /**
     * Opens the screen for a signed-in user, or LoginActivity with the route that leads back to
     * it. A null route makes LoginActivity come back here after the sign-in.
     */
    private void openForUser(Class<?> screen, String loginRoute) {
        if (userSeassion.checkLogin()) {
            startActivity(new Intent(context, screen));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            openLogin(loginRoute);
        }
    }

    private void openLogin(String loginRoute) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (loginRoute != null) {
            intent.putExtra("previous_activity", loginRoute);
        }
        startActivity(intent);
        // The login screen slides up from the bottom, unlike the side slide used for the account's
        // other screens.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
    }

    private void openEditProfile() {
        if (userSeassion.checkLogin()) {
            // Started for a result so onActivityResult can tell an update from a log-out made on
            // that screen. Guests get LoginActivity with no route.
            startActivityForResult(new Intent(context, EditProfileActivity.class), REQUEST_EDIT_PROFILE);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            openLogin(null);
        }
    }

    public void notificationClick() {
        openForUser(NotificationActivity.class, "NotificationActivity");
    }

    /**
     * Each icon handler delegates to its row's handler, so both act the same. The other img and
     * by-name handlers below follow the same pattern.
     */
    public void notificationImgClick() {
        notificationClick();
    }

    public void editProfileClickbyName() {
        openEditProfile();
    }

    public void editProfileClick() {
        openEditProfile();
    }

    public void profileImageClick() {
        openEditProfile();
    }

    public void wishListClick() {
        openForUser(WishListActivity.class, "WishListActivity");
    }

    public void wishListImgClick() {
        wishListClick();
    }

    public void paymentClick() {
        // Guests go to LoginActivity with no route, so after signing in they come back to this
        // screen rather than to the payment screen.
        openForUser(PaymentMethodActivity.class, null);
    }

    public void imgistImgClick() {
        paymentClick();
    }

    public void actionSignOrLoginUp() {
        openLogin(null);
    }

    public void imgLogin() {
        openLogin(null);
    }

    public void creditsClick() {
        // Credits open for guests and signed-in users alike, with no login check.
        startActivity(new Intent(context, CreditsActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void showTerms() {
        Intent intent = new Intent(context, UrlBrowserActivity.class);
        intent.putExtra("url", "https://app.example/terms-of-use-mobile.php");
        intent.putExtra("title", getResources().getString(R.string.title_terms_of_use));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void showPrivacy() {
        Intent intent = new Intent(context, UrlBrowserActivity.class);
        intent.putExtra("url", "https://app.example/privacy-policy-mobile.php");
        intent.putExtra("title", getResources().getString(R.string.title_privacy_policy));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in a browser.
     */
    public void rateAppClick() {
        try {
            // When no app handles the store scheme, it throws ActivityNotFoundException and the
            // web address below is tried. If nothing handles that either, the error is only logged
            // and nothing opens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    public void imgRateClick() {
        rateAppClick();
    }

    /**
     * SelectLanguageActivity opens a new ProfileActivity in the new language on every way out, so
     * this one closes.
     */
    public void changeLanguage() {
        startActivity(new Intent(context, SelectLanguageActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    public void imgClickLanguage() {
        changeLanguage();
    }

    public void changeCountry() {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        // The picker gets the current country and whether the user is signed in. It answers
        // through REQUEST_SELECTION with the type "country".
        intent.putExtra(Constant.KEY_COUNTRY, userSeassion.getProfile().getUserCountry());
        intent.putExtra(Constant.KEY_IS_LOGGED, userSeassion.checkLogin());
        startActivityForResult(intent, REQUEST_SELECTION);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void imgChangeCountry() {
        changeCountry();
    }

    public void changeCurrency() {
        // Answers with the type "currency" through the same request code. onActivityResult tells
        // the two pickers apart by KEY_SELECTION_TYPE, not by request code.
        startActivityForResult(new Intent(context, SelectCurrencyActivity.class), REQUEST_SELECTION);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void imgChangeCurrency() {
        changeCurrency();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_PROFILE) {
            // After a log-out on the edit screen the locale is back to English.
            if (resultCode == REQUEST_EDIT_PROFILE && !userSeassion.checkLogin()) {
                // recreate rebuilds the whole activity so every string loads again in the new
                // locale. setupView alone would only redraw the rows in the old language.
                recreate();
            } else {
                setupView();
            }
        } else if (requestCode == REQUEST_SELECTION && resultCode == RESULT_OK && data != null) {
            final String id = data.getStringExtra(Constant.KEY_SELECTION_ID);
            final String selection = data.getStringExtra(Constant.KEY_SELECTION);
            if ("country".equals(data.getStringExtra(Constant.KEY_SELECTION_TYPE))) {
                final String code = data.getStringExtra(Constant.KEY_SELECTION_CODE);
                // Sends the new country with the stored currency id, so only the country changes
                // on the server. The session is updated only inside the Runnable: after the server
                // accepts, or at once for a guest.
                saveSelection(id, userSeassion.getProfile().getUserCurrencyId(), new Runnable() {
                    @Override
                    public void run() {
                        userSeassion.setUserCountry(id, selection, code);
                        setupView();
                    }
                });
            } else if ("currency".equals(data.getStringExtra(Constant.KEY_SELECTION_TYPE))) {
                // The mirror case: the stored country id goes with the new currency id.
                saveSelection(userSeassion.getProfile().getUserCountryId(), id, new Runnable() {
                    @Override
                    public void run() {
                        userSeassion.setUserCurrency(id, selection);
                        // The rate against SGD is stored when it arrives.
                        downloadData.getCurrencyRates(selection);
                        setupView();
                    }
                });
            }
        }
    }

    /**
     * A guest's choice is kept on the device only. A signed-in user's is saved to the profile on
     * the server first, resending every other field as stored, and kept once the server accepts
     * it.
     */
    private void saveSelection(String countryId, String currencyId, final Runnable keep) {
        if (!userSeassion.checkLogin()) {
            keep.run();
            return;
        }
        User profile = userSeassion.getProfile();
        dialog.show();
        // Every field besides the two ids is resent from the stored profile, so the update does
        // not blank them. The token carries the "bearer " prefix, as in onCreate.
        service.updateUserData("bearer " + userSeassion.getoldToken(), profile.userName,
                profile.userLName,
                profile.userMobile,
                profile.userLanguageId,
                countryId,
                currencyId,
                profile.userSaluationId,
                profile.userBillingEmail,
                profile.userCountryCode,
                profile.getUserBirthDay(),
                profile.getUserPurposeOfVisit()).enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                dialog.dismiss();
                // Success needs an HTTP success, a body, and a Status of 200 inside it. For
                // example, an HTTP 200 whose body holds Status 400 shows the failure alert, and
                // the choice is not kept.
                if (response.isSuccessful() && response.body() != null && response.body().Status == 200) {
                    keep.run();
                } else {
                    alerts.showAlert(dotsLayout, getResources().getString(R.string.notification_update_Failed));
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                dialog.dismiss();
                // A network failure shows a warning rather than an alert. In both failure paths
                // the session keeps the old country and currency.
                alerts.showWarning(dotsLayout, getResources().getString(R.string.notification_update_Failed));
            }
        });
    }

    /**
     * Signs out of the provider the user came with, clears the session and the cached lists, and
     * shows the screen again as a guest in English. The session then fetches a guest token.
     */
    public void logout() {
        // A guest's tap does nothing, so the dialog never appears when there is no session to end.
        if (!userSeassion.checkLogin()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.notification_want_logout));
        alertDialog.setMessage(getResources().getString(R.string.notification_want_logout_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String logMedia = userSeassion.getProfile().getLogMedia();
                // Only "fb" and "gmail", in any letter case, sign out of a provider. Any other
                // value goes straight to clearing the session.
                if (logMedia.equalsIgnoreCase("fb")) {
                    LoginManager.getInstance().logOut();
                } else if (logMedia.equalsIgnoreCase("gmail")) {
                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build();
                    GoogleSignIn.getClient(ProfileActivity.this, gso).signOut();
                }
                // The static wish-list caches are emptied so the next user does not see this
                // user's items.
                DataController.WishListDataList.clear();
                DataController.WishListArraylist.clear();
                // Order matters: the session is marked signed out and the locale set before
                // recreate, so the rebuilt screen's onResume shows guest rows in English.
                userSeassion.setUserLoginFalse();
                LocaleHelper.setLocale(ProfileActivity.this, "en");
                recreate();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onTaskCompleted(String processName) {
        // DownloadData reports each finished task by name. Only "profile" redraws the rows; any
        // other name is ignored here.
        if ("profile".equals(processName)) {
            setupView();
        }
    }

    /**
     * After a sign-in, back skips the guest screens left under this one and returns to the main
     * screen, which reloads for the signed-in user when it resumes.
     */
    @Override
    public void onBackPressed() {
        if ("logged".equals(previousActivity)) {
            Intent intent = new Intent(context, MapActivity.class);
            // CLEAR_TOP finishes every activity above an existing MapActivity, and SINGLE_TOP
            // hands the intent to that instance instead of building a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // finish runs in both cases, so without a sign-in, back simply returns to whatever screen
        // lies below.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}

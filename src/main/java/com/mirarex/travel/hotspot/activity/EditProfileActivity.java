/*
 * Shows and edits the signed-in user's profile. DownloadData fetches the profile and reports back
 * through onTaskCompleted, which fills the form from UserSeassion and then fetches notification
 * preferences. Salutation, country and country-code pickers run through startActivityForResult
 * with request codes 100, 110 and 120, and their results go into the session and the fields. An
 * update sends the form through the Retrofit service, stores the result locally, and posts the
 * notification preferences only when the checkboxes differ from the loaded ones. A camera or
 * gallery photo is written as a JPEG, uploaded as multipart, and the profile is then reloaded;
 * logout depends on how the user signed in.
 */
package com.mirarex.travel.hotspot.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResCommon;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Country;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.mirarex.travel.hotspot.util.Constant.KEY_COUNTRY;
import static com.mirarex.travel.hotspot.util.Constant.KEY_SELECTION;
import static com.mirarex.travel.hotspot.util.Constant.KEY_SELECTION_CODE;
import static com.mirarex.travel.hotspot.util.Constant.KEY_SELECTION_ID;

/**
 * Implements OnTaskCompleted so DownloadData, built with this activity as its listener, can report
 * finished requests by name; OnTouchListener only records touch coordinates.
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnTouchListener, OnTaskCompleted {
    Activity activity;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.main_content_edit_profile)
    RelativeLayout layout_main_edit_profile;
    @BindView(R.id.txt_country_region)
    EditText txtCountryRegion;
    @BindView(R.id.txt_mobile_no)
    EditText txtMobileNo;
    @BindView(R.id.txt_country_code)
    EditText txtCountryCode;
    @BindView(R.id.txt_email)
    EditText txtEmail;
    @BindView(R.id.txt_last_name)
    EditText txtLastName;
    @BindView(R.id.txt_first_name)
    EditText txtFirstName;
    @BindView(R.id.lbl_logout)
    TextView lblLogout;
    @BindView(R.id.scrollerView)
    NestedScrollView scrollerView;
    @BindView(R.id.initial)
    TextView initial;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.ch_offers_email)
    CheckBox chOffersEmail;
    @BindView(R.id.ch_offers_push)
    CheckBox chOffersPush;
    @BindView(R.id.ch_reminder_email)
    CheckBox chReminderEmail;
    @BindView(R.id.ch_reminder_push)
    CheckBox chReminderPush;
    @BindView(R.id.layoutDots)
    LinearLayout dotsLayout;
    @BindView(R.id.imv_preferences)
    ImageView imvPreferences;
    @BindView(R.id.layout_preferences)
    RelativeLayout layoutPreferences;
    @BindView(R.id.txt_billing_email)
    TextView txt_billing_email;
    @BindView(R.id.expandableLayout1)
    ExpandableRelativeLayout expandableLayout1;

    /**
     * Retrofit API built in onCreate; used directly for the profile update and the image upload.
     */
    public Service service;
    View view;
    /**
     * Reports each finished request to onTaskCompleted as "profile", "noti_pref" or
     * "post_noti_pref".
     */
    private DownloadData downloadData;
    private float xValue, yValue;
    /**
     * Null until setupProfile copies it from the stored profile or salutation picker 100 returns;
     * sent as selection_id in each update.
     */
    private String selectedSaluationId = null;
    /**
     * First created in attachBaseContext, before onCreate runs, so the saved language is known;
     * onCreate and setupProfile create it again.
     */
    private UserSeassion userSeassion;
    private User user;
    private Context context = this;
    private int height, width;
    private float leftPersentage;
    private Alerts alerts;
    Dialog dialogLoading;
    Dialog dialog;
    /**
     * Shown while a profile update is in flight; each failure branch dismisses it, and success
     * dismisses it either directly or in the "post_noti_pref" callback.
     */
    private ProgressDialog progressBar;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Set only after the server accepts an update; onBackPressed then returns result code 110 to
     * the caller.
     */
    private boolean isUpdateUser = false;
    /**
     * Null until the country-code picker (request 120) returns; while null, an update keeps the
     * country code already stored in the session.
     */
    private String def_countryCode = null;
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }



    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        // Binds the annotated view fields; it must run before any bound view, such as
        // mToolbarTitle, is touched.
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.title_edit_profile);
        requestMultiplePermissions();

        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls depend on that order.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                // Runs after onBackPressed has called finish, giving the exit its slide-to-right
                // animation.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        view = view;
        service = Api.getAPIService(context);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        alerts = new Alerts();
        // The product is computed in int and then widened, so a 1080 px wide screen gives 216.0
        // and a 1079 px one gives 215.0.
        leftPersentage = width * 20 / 100;
        // Passing this as the listener routes every DownloadData result to onTaskCompleted.
        downloadData = new DownloadData(context, this);
        this.dialogLoading = new Dialog(this);
        // A window feature must be requested before setContentView, so the no-title request has to
        // come first.
        this.dialogLoading.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.dialogLoading.setContentView(R.layout.hotspot_progress_dialog);
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait...");

        userSeassion = new UserSeassion(context);
        user = userSeassion.getProfile();
        // Starts the async profile fetch; when it finishes, the "profile" case of onTaskCompleted
        // fills the form.
        getUserDetails(userSeassion.getoldToken());

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // The keyboard's Done action on the billing-email field runs the same path as the update
        // button.
        txt_billing_email.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                {
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        actionUpdate();
                        return true;
                    }
                    return false;
                }
            });

        // Starts collapsed; the listener turns the arrow from 0 to 180 degrees on open and back to
        // 0 on close.
        expandableLayout1.collapse();
        expandableLayout1.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(imvPreferences, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(imvPreferences, 180f, 0f).start();
            }
        });
        // Tapping the preferences header toggles the section.
        layoutPreferences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(expandableLayout1);
            }
        });
    }

    /**
     * This method creates an ObjectAnimator to rotate a view.
     *
     * @param target View to animate
     * @param from   beginning degree of animation
     * @param to     end degree of animation
     * @return ObjectAnimator
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Each call returns a new 300 ms linear animator on the view's rotation property; callers
        // must call start themselves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }

    /**
     * This method toggles the state of the ExpandableLayout and scrolls to the preferences section.
     *
     * @param target The ExpandableLayout to animate
     */
    private void onClickButton(final ExpandableLayout target) {
        if (expandableLayout1.isExpanded()) {
            expandableLayout1.collapse();
        }
        target.toggle();
        // Scrolls so the preferences header's top edge, measured in its parent, moves toward the
        // top of the scroll view.
        scrollerView.smoothScrollTo(0, layoutPreferences.getTop());
    }

    /**
     * Same slide animation as the toolbar back button.
     */
    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Reads the profile again from a new session object rather than the user field; the local
     * variable hides the field.
     */
    public void setupProfile() {
        userSeassion = new UserSeassion(context);
        User user = userSeassion.getProfile();

        txtFirstName.setText(user.getUserName());
        txtLastName.setText(user.getUserLName());
        txtEmail.setText(user.getUserEmail());
        txtCountryRegion.setText(user.getUserCountry());
        txtMobileNo.setText(user.getUserMobile());
        // A stored code of "0" is shown as "NA"; any other value gets a plus sign, so "65" is
        // shown as "+65".
        if (user.getUserCountryCode().equals("0"))
            txtCountryCode.setText("NA");
        else
            txtCountryCode.setText("+" + user.getUserCountryCode());
        selectedSaluationId = user.getUserSaluationId();
        initial.setText(user.getUserSaluation());
        txt_billing_email.setText(user.getUserBillingEmail());
        // Uses the default image as placeholder and on error. Disk and memory caching are off, so
        // each load fetches the image again and a newly uploaded photo shows after getUserDetails
        // refreshes the profile.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.image_default);
        options.error(R.drawable.image_default);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        Glide.with(context).setDefaultRequestOptions(options).load(user.profile_image).into(profileImage);

    }

    /**
     * Tapping the salutation text, the country field or the country-code field opens the matching
     * picker screen.
     */
    @OnClick(R.id.initial)
    public void showInittials() {
        actionChangeSalutation();
    }

    @OnClick(R.id.txt_country_region)
    public void editCountry() {
        actionChangeCountry();
    }

    @OnClick(R.id.txt_country_code)
    public void editCountryCode() {
        actionChangeCountryCode();
    }


    /**
     * Opens the country-code picker as request 120 with the current code; does nothing when no
     * profile is stored.
     */
    private void actionChangeCountryCode() {
        user = userSeassion.getProfile();
        if (user != null) {
            Intent intent = new Intent(this, SelectCountryCode.class);
            intent.putExtra(KEY_COUNTRY, user.getUserCountryCode());
            intent.putExtra(Constant.KEY_IS_LOGGED, true);
            startActivityForResult(intent, 120);
        }
    }

    /**
     * Opens the country picker as request 110 with the current country name; does nothing when no
     * profile is stored.
     */
    private void actionChangeCountry() {
        user = userSeassion.getProfile();
        if (user != null) {
            Intent intent = new Intent(this, SelectCountryActivity.class);
            intent.putExtra(KEY_COUNTRY, user.getUserCountry());
            intent.putExtra(Constant.KEY_IS_LOGGED, true);
            startActivityForResult(intent, 110);
        }
    }

    /**
     * Request 100; the picker's selection comes back to onActivityResult.
     */
    private void actionChangeSalutation() {
        Intent intent = new Intent(this, SelectSalutationActivity.class);
        startActivityForResult(intent, 100);
    }


    /**
     * The billing email is optional. An empty field skips validation and is sent as "", while a
     * non-empty one must pass isEmailValid, so "a@b" stops the update.
     */
    @OnClick(R.id.btn_update)
    public void actionUpdate() {
        hideKeyboard(EditProfileActivity.this);
        if (!txt_billing_email.getText().toString().equals("")) {
            if (validatePersonalInfo()) {
                profileUpdateCall();
            }
        } else {
            profileUpdateCall();
        }
    }

    /**
     * Names and mobile come from the fields. Language, country, currency, birthday and purpose
     * come from the stored profile, where picker 110 may already have changed the country. The
     * country code is def_countryCode, which may be null.
     */
    private void profileUpdateCall() {
        if (isInternetAvailable()) {
            String auth_token = userSeassion.getoldToken();
            progressBar.show();
            updateUserDetails(auth_token, txtFirstName.getText().toString(), txtLastName.getText().toString(), txtMobileNo.getText().toString(), userSeassion.getProfile().getUserLanguageId(), userSeassion.getProfile().getUserCountryId(), userSeassion.getProfile().getUserCurrencyId(), selectedSaluationId, txt_billing_email.getText().toString(), def_countryCode, userSeassion.getProfile().getUserBirthDay(), userSeassion.getProfile().getUserPurposeOfVisit());
        } else {
            alerts.showWarning(dotsLayout, getResources().getString(R.string.notification_no_connection));
        }
    }

    /**
     * Sends the token with a "bearer " prefix. Only an HTTP success whose body Status is 200
     * counts as an update; every other outcome dismisses the progress dialog and shows the
     * update-failed message.
     */
    public void updateUserDetails(String auth_token, String firstName, String lastName, String mobileNumber, String languageID, String countryID, String currencyID, final String selection_id, String billingEmail, final String countryCode, final String dob, final String purpose) {
        service.updateUserData("bearer " + auth_token, firstName, lastName, mobileNumber, languageID, countryID, currencyID, selection_id, billingEmail, countryCode, dob, purpose)
                .enqueue(new Callback<UserProfileResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<UserProfileResponse> call, @NonNull Response<UserProfileResponse> response) {
                        if (response != null) {
                            if (response.isSuccessful()) {
                                if (response.body().Status == 200) {//update successful
                                    // Builds a fresh User from the current field values and stores
                                    // it with setUserUpdatedData, so the session reflects what the
                                    // server accepted.
                                    isUpdateUser = true;
                                    User updated_user = new User();
                                    updated_user.setUserName(txtFirstName.getText().toString().trim());
                                    updated_user.setUserLName(txtLastName.getText().toString().trim());
                                    updated_user.setUserMobile(txtMobileNo.getText().toString().trim());
                                    updated_user.setUserSaluationId(selection_id);
                                    updated_user.setUserSaluation(initial.getText().toString());
                                    updated_user.setUserBillingEmail(txt_billing_email.getText().toString());
                                    updated_user.setUserCountry(txtCountryRegion.getText().toString());
                                    updated_user.setUserBirthDay(dob);
                                    updated_user.setUserPurposeOfVisit(purpose);
                                    // When a code was picked and the country list is loaded, the
                                    // first case-insensitive match is stored. For example, "65"
                                    // matches a country whose countryCode is "65". If nothing
                                    // matches, no code is set on the new user.
                                    if (def_countryCode != null && DataController.countries.size() > 0) {
                                        for (Country country : DataController.countries) {
                                            if (def_countryCode.equalsIgnoreCase(country.countryCode)) {
                                                updated_user.setUserCountryCode(country.countryCode);
                                                System.out.println(def_countryCode + "country" + country.countryCode);
                                                break;
                                            }
                                        }
                                    } else {
                                        updated_user.setUserCountryCode(userSeassion.getProfile().getUserCountryCode());
                                    }

                                    userSeassion.setUserUpdatedData(updated_user);
                                    // Posts preferences only when a checkbox differs from the
                                    // loaded values; DownloadData then reports "post_noti_pref",
                                    // which shows success. Otherwise success is shown here.
                                    if (!checkNotPrefChanges()) {
                                        downloadData.postNotificationPreference("bearer " + userSeassion.getoldToken(), chOffersEmail.isChecked(), chOffersPush.isChecked(), chReminderEmail.isChecked(), chReminderPush.isChecked());
                                    } else {
                                        progressBar.dismiss();
                                        showUpdateSuccessDialog();
                                    }
                                } else {
                                    progressBar.dismiss();
                                    alerts.showAlert(dotsLayout, getResources().getString(R.string.notification_update_Failed));
                                }
                            } else {
                                progressBar.dismiss();
                                alerts.showWarning(dotsLayout, getResources().getString(R.string.notification_update_Failed));
                            }
                        } else {
                            progressBar.dismiss();
                            alerts.showWarning(dotsLayout, getResources().getString(R.string.notification_update_Failed));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserProfileResponse> call, @NonNull Throwable t) {
                        progressBar.dismiss();
                        alerts.showWarning(dotsLayout, getResources().getString(R.string.notification_update_Failed));
                    }
                });
    }

    /**
     * True when no preferences were loaded, or when every checkbox equals the matching stored
     * preference. The Boolean fields are compared with equals against the autoboxed checkbox state.
     */
    private boolean checkNotPrefChanges() {
        // && binds tighter than ||, so a null preference object returns true at once and the field
        // reads after it are never reached.
        return DataController.mNotificationPreference == null
                || Boolean.valueOf(chOffersEmail.isChecked()).equals(DataController.mNotificationPreference.offerNewsEmail)
                && Boolean.valueOf(chOffersPush.isChecked()).equals(DataController.mNotificationPreference.offerNewsNotification)
                && Boolean.valueOf(chReminderEmail.isChecked()).equals(DataController.mNotificationPreference.remindersEmail)
                && Boolean.valueOf(chReminderPush.isChecked()).equals(DataController.mNotificationPreference.remindersNotification);
    }

    /**
     * The OK action calls onBackPressed, which returns result 110 when an update succeeded.
     */
    private void showUpdateSuccessDialog() {
        final Snackbar snackbar = Snackbar.make(layout_main_edit_profile, R.string.notification_profile_update_successfully, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        xValue = event.getX();
        yValue = event.getY();
        Log.d("Values Clicked", xValue + "and" + yValue);
        // Returning false leaves the touch event for other handlers.
        return false;
    }

    /**
     * A connecting network counts as available; with no active network, getActiveNetworkInfo gives
     * null and the result is false.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return ((info != null) && info.isConnectedOrConnecting());
    }

    public void openDialog(View view) {

        // A new dialog is created on each call and kept in the dialog field, because
        // onActivityResult dismisses it after handling the chosen image.
        dialog = new Dialog(new ContextThemeWrapper(this, R.style.DialogSlideAnim));
        dialog.setContentView(R.layout.dialog_add_photo);

        // show the dialog full width at the bottom of the screen
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the current window attributes first, so only width, height and gravity change,
        // placing the dialog full width at the bottom.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        Button camera = dialog.findViewById(R.id.btn_camera);
        Button phoType = dialog.findViewById(R.id.btn_photo_album);
        Button close = dialog.findViewById(R.id.btn_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });
        phoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhotoFromGallery();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Request codes 1 and 2 are distinct from the picker codes 100, 110 and 120 handled in the
     * same onActivityResult.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_GALLERY_CAPTURE = 2;

    @OnClick(R.id.lyt_photo)
    public void addPhoto() {
        openDialog(view);
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Starts the camera only when some app can handle the capture intent; otherwise nothing
        // happens and the dialog stays open.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    public void choosePhotoFromGallery() {
        // Lets the user pick any image from shared external media.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_GALLERY_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bmp = null;
        System.out.println("********" + requestCode);
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                // The picker returns id, name and code; all three go into the session and the
                // field shows the name.
                userSeassion.setUserCountry(data.getStringExtra(KEY_SELECTION_ID), data.getStringExtra(KEY_SELECTION), data.getStringExtra(KEY_SELECTION_CODE));
                txtCountryRegion.setText(data.getStringExtra(KEY_SELECTION));
            }
        } else if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                // Saves the code in the session and in def_countryCode so the next update sends
                // it; the field shows it with a plus sign.
                userSeassion.setUserCountryCode(data.getStringExtra(KEY_SELECTION_CODE), data.getStringExtra(KEY_SELECTION_ID));
                def_countryCode = data.getStringExtra(KEY_SELECTION_CODE);
                txtCountryCode.setText("+" + data.getStringExtra(KEY_SELECTION_CODE));
            }
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                // Without an output location, the camera app returns a small bitmap in the "data"
                // extra. Any exception still dismisses the photo dialog.
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                persistImage(imageBitmap);
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
                e.printStackTrace();
            }
        }

        if (requestCode == REQUEST_GALLERY_CAPTURE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // Decodes the full picked image through the content resolver; an IOException
                    // only closes the dialog.
                    bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    persistImage(bmp);
                    dialog.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }
        }
        if (requestCode == 100) {//update initials
            if (resultCode == RESULT_OK) {
                // Shows the chosen salutation, keeps its id for the next update, saves it as the
                // designation, then shows the stored value.
                initial.setText(data.getStringExtra(Constant.KEY_SELECTION));
                selectedSaluationId = data.getStringExtra(Constant.KEY_SELECTION_ID);
                userSeassion.setUserDesignation(data.getStringExtra(Constant.KEY_SELECTION));
                initial.setText(userSeassion.getUserDesignation());
            }
        }
    }

    private void requestMultiplePermissions() {
        // Asks for camera and storage access at start-up through Dexter; a request error shows a
        // toast. onSameThread delivers the listener callbacks on the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)

                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isUpdateUser)
            setResult(110, new Intent());
        finish();
    }

    /**
     * Shows the loading dialog, then writes a full-quality JPEG named by the current millisecond
     * time into the app's private files directory. The upload callbacks or the catch block dismiss
     * the dialog.
     */
    private void persistImage(Bitmap imageBitmap) {
        this.dialogLoading.show();
        File filesDir = getApplicationContext().getFilesDir();
        long time = System.currentTimeMillis();
        File imageFile = new File(filesDir, time + ".jpg");

        try {
            OutputStream os = new FileOutputStream(imageFile);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            uploadImage(imageFile);
        } catch (Exception e) {
            this.dialogLoading.dismiss();
            alerts.showWarning(dotsLayout, getString(R.string.notification_image_upload_fail));
        }
    }

    /**
     * Sends the file as multipart part "upload" with type image/jpg. On HTTP success it reloads
     * the profile, so setupProfile shows the new picture.
     */
    public void uploadImage(File filePath) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        RequestBody file = RequestBody.create(MediaType.parse("image/jpg"), filePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", filePath.getName(), file);

        this.service.profileImageUpload(auth_token, body).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                if (response.isSuccessful()) {
                    dialogLoading.dismiss();
                    String status = response.body().Status;
                    getUserDetails(userSeassion.getoldToken());
                } else {
                    dialogLoading.dismiss();
                    alerts.showWarning(dotsLayout, getString(R.string.notification_image_upload_fail));
                }
            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("Login" + t.toString());
                dialogLoading.dismiss();
                alerts.showWarning(dotsLayout, getString(R.string.notification_image_upload_fail));
            }
        });

    }

    /**
     * The result arrives later in onTaskCompleted as "profile".
     */
    public void getUserDetails(String oldToken) {
        downloadData.getUserDetails("bearer " + oldToken);
    }

    @Override
    public void onTaskCompleted(String processName) {
        switch (processName) {
            case "profile":
                setupProfile();
                downloadData.getNotificationPreference("bearer " + userSeassion.getoldToken());
                break;
            case "noti_pref":
                if (DataController.mNotificationPreference != null) {
                    // A null stored Boolean shows as unchecked.
                    chOffersEmail.setChecked(DataController.mNotificationPreference.offerNewsEmail != null ? DataController.mNotificationPreference.offerNewsEmail : false);
                    chOffersPush.setChecked(DataController.mNotificationPreference.offerNewsNotification != null ? DataController.mNotificationPreference.offerNewsNotification : false);
                    chReminderEmail.setChecked(DataController.mNotificationPreference.remindersEmail != null ? DataController.mNotificationPreference.remindersEmail : false);
                    chReminderPush.setChecked(DataController.mNotificationPreference.remindersNotification != null ? DataController.mNotificationPreference.remindersNotification : false);
                }
                break;
            case "post_noti_pref":
                // The dismiss is guarded and wrapped, so the success message still appears if the
                // dialog is no longer showing.
                try {
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showUpdateSuccessDialog();
                break;
        }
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
     * On failure, marks the billing-email field with an error and moves focus to it.
     */
    public boolean validatePersonalInfo() {
        if (!isEmailValid(txt_billing_email.getText().toString())) {
            txt_billing_email.setError(getString(R.string.notification_email_address));
            txt_billing_email.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The context must be an Activity; any exception, including a failed cast, is caught and
     * printed. It sets the window to keep the keyboard hidden and hides it for the focused view if
     * there is one.
     */
    public static void hideKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.lbl_logout)
    public void logout() {
        User user = userSeassion.getProfile();
        if (userSeassion.checkLogin()) {
            if (user.getLogMedia().equalsIgnoreCase("fb"))
                fbLogout();
            else if (user.getLogMedia().equalsIgnoreCase("gmail"))
                gmailLogout();
            else
                userLogoutPrompt();
        }
    }

    /**
     * On confirm, logs out of Facebook, marks the session logged out, resets the locale to
     * English, returns result 110 and finishes.
     */
    public void fbLogout() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.notification_want_logout);
        alertDialog.setMessage(getResources().getString(R.string.notification_want_logout_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LoginManager.getInstance().logOut();
                userSeassion.setUserLoginFalse();
                LocaleHelper.setLocale(EditProfileActivity.this, "en");
                Intent intent = new Intent();
                EditProfileActivity.this.setResult(110, intent);

                finish();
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

    public void gmailLogout() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.notification_want_logout);
        alertDialog.setMessage(getResources().getString(R.string.notification_want_logout_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Sign-out runs asynchronously and its listener does nothing, so the session is
                // cleared and the activity finishes without waiting for it.
                mGoogleSignInClient.signOut()
                        .addOnCompleteListener(EditProfileActivity.this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });

                userSeassion.setUserLoginFalse();
                LocaleHelper.setLocale(EditProfileActivity.this, "en");
                Intent intent = new Intent();
                EditProfileActivity.this.setResult(110, intent);

                finish();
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

    /**
     * Only this path clears the DataController wish-list collections before logging out; otherwise
     * it matches the Facebook and Google flows.
     */
    public void userLogoutPrompt() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.notification_want_logout));
        alertDialog.setMessage(getResources().getString(R.string.notification_want_logout_msg));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //clear arraylist and data list
                DataController.WishListDataList.clear();
                DataController.WishListArraylist.clear();
                userSeassion.setUserLoginFalse();
                LocaleHelper.setLocale(EditProfileActivity.this, "en");
                Intent intent = new Intent();
                EditProfileActivity.this.setResult(110, intent);
                finish();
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
}

/*
 * Shows the detail screen for one Wi-Fi product that arrives as a parcelable in the launching
 * intent. onCreate fills the banner, price, title and description, turns the HTML list fields into
 * bulleted table rows, and hides empty sections and their dividers. The content sits in a bottom
 * sheet whose collapse and expand animate the app bar and status bar, and four expandable sections
 * behave as an accordion through onClickButton. Taps on generated text rows go to onClick, which
 * uses each view's id and hint to find the source fragment and open its first link. DownloadData
 * reports back through onTaskCompleted, and the location-settings check runs through
 * GoogleApiClient.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.gms.common.ConnectionResult;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.PartnerActivity;
import com.mirarex.travel.hotspot.activity.ReviewsActivity;
import com.mirarex.travel.hotspot.activity.YoutubeVideoActivity;
import com.mirarex.travel.hotspot.adapter.HotFavoritesAdapter;
import com.mirarex.travel.hotspot.adapter.ReviewsAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.helper.PrefManager;
import com.mirarex.travel.hotspot.mifiReservation.adapter.WifiProductPackageAdapter;
import com.mirarex.travel.hotspot.model.CategoryListResult;
import com.mirarex.travel.hotspot.model.Kioskless.WifiProduct;
import com.mirarex.travel.hotspot.model.Kioskless.WifiProductPackage;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.Review;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction.Attraction;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Implements the listener interfaces so that `this` can be passed as the click listener for
 * generated text rows, as the DownloadData completion callback and as the GoogleApiClient
 * connection callbacks.
 */
public class WifiDetailActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, OnTaskCompleted, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Both sizes are in dp and become pixels in getPixelsFromDPs; setSheetDefaultHeight applies
     * this one as the sheet's peek height and the next one as the header frame's bottom margin, so
     * both use 340 dp.
     */
    private static final int BOTTOM_SHEET_DEF_HEIGHT = 340;
    private static final int MAP_DEF_DEF_MARGIN = 340;
    /**
     * Static, so it is shared by every instance and by any other code that sets it; setupBadge
     * checks it for null before touching it.
     */
    public static TextView textCartItemCount;
    public static TextView textWishListCount;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult does not compare
     * against it and finishes this screen on any RESULT_OK.
     */
    private final static int REQUEST_CHECK_SETTINGS = 123;
    /**
     * Must match the case in onRequestPermissionsResult, or the location-settings check never
     * resumes after the user grants permission.
     */
    private static final int RequestPermissionCode = 1;
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    @BindView(R.id.play)
    ImageView mPlay;
    @BindView(R.id.playStatus)
    ImageView mPlayStatus;
    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.sub_title)
    TextView mTxtSubTitle;
    @BindView(R.id.rating)
    TextView mTxtRating;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.rating_count)
    TextView mTxtRatingCount;
    @BindView(R.id.original_price1)
    TextView mOriginalPrice;
    @BindView(R.id.today_price)
    TextView mTxtTodayPrice;
    @BindView(R.id.li_is_ticket)
    LinearLayout mLlIsTicket;
    @BindView(R.id.rv_package_option)
    RecyclerView RvPackageOption;
    @BindView(R.id.tl_how_use_voucher)
    TableLayout TbHowUseVoucher;
    @BindView(R.id.txt_duration)
    TextView mTxtDuration;
    @BindView(R.id.rv_review)
    RecyclerView mRvReview;
    @BindView(R.id.btn_calender)
    ImageButton mBtnCalender;
    @BindView(R.id.txt_available)
    TextView mTxtAvailable;
    @BindView(R.id.btn_clock)
    ImageButton mBtnClock;
    @BindView(R.id.txt_description)
    TextView mTxtDescription;
    @BindView(R.id.rv_what_to_expect)
    RecyclerView RvWhatToExpect;
    @BindView(R.id.all_reviews)
    TextView all_reviews;
    @BindView(R.id.li_reviews)
    LinearLayout liReviews;
    @BindView(R.id.lbl_similar_text)
    TextView mLblSimilarText;
    @BindView(R.id.li_similar)
    CoordinatorLayout mliSimilar;
    @BindView(R.id.picker_hot_favour)
    RecyclerView mRecyclerHotFavour;
    @BindView(R.id.layout_main)
    CoordinatorLayout fav_parent;
    @BindView(R.id.rl_add_to_cart)
    RelativeLayout mRlAddToCart;
    @BindView(R.id.txt_valid_details)
    TextView mTxtValidity;
    @BindView(R.id.btn_apply_promo_code)
    Button mBtnPromoCode;
    @BindView(R.id.shimmer_view_top_20)
    ShimmerFrameLayout mShimmerViewTop20;
    @BindView(R.id.title_opening_hours)
    TextView titleOpeningHours;
    @BindView(R.id.txt_nun_ti_opening_hours_details)
    TextView txtNunTiOpeningHoursDetails;
    @BindView(R.id.li_nun_ti_opening_hours)
    LinearLayout liNunOpeningHours;
    @BindView(R.id.txt_opening_hours_details)
    TextView mTxtOpeningHours;
    @BindView(R.id.li_opening_hours)
    LinearLayout liOpeningHours;
    @BindView(R.id.title_address)
    TextView titleAddress;
    @BindView(R.id.li_nun_ti_address)
    LinearLayout liNunTiAddress;
    @BindView(R.id.txt_nun_ti_address)
    TextView txtNunTiAddress;
    @BindView(R.id.li_address)
    LinearLayout liAddress;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.title_website)
    TextView titleWebsite;
    @BindView(R.id.txt_web_site)
    TextView txt_web_site;
    @BindView(R.id.li_website)
    LinearLayout liWebsite;
    @BindView(R.id.title_nun_ti_web)
    TextView title_nun_ti_web;
    @BindView(R.id.txt_read_more)
    TextView txtReadMore;
    @BindView(R.id.txt_read_less)
    TextView txtReadLess;
    @BindView(R.id.layout_important_note)
    LinearLayout layoutImportantNote;
    @BindView(R.id.txt_additional_tips)
    TextView txt_additional_tips;
    @BindView(R.id.layout_opening_hours)
    RelativeLayout layoutOpeningHours;
    @BindView(R.id.view_opening_hours)
    View viewOpeningHours;
    @BindView(R.id.txt_nun_ti_web)
    TextView txt_nun_ti_web;
    @BindView(R.id.li_nun_ti_web)
    LinearLayout li_nun_ti_web;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.vv)
    VideoView mVideoView;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.expand_layout)
    LinearLayout liExpandLayout;
    @BindView(R.id.layout_how_to_use)
    RelativeLayout layoutHowToUse;
    @BindView(R.id.view_how_to_use)
    View viewHowToUse;
    @BindView(R.id.view_package_option)
    View viewPackgeOption;

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_validity)
    View viewValidity;
    //to adjust height of bottom sheet image
    @BindView(R.id.header_frame)
    RelativeLayout mHeaderFrame;
    private GoogleApiClient mGoogleApiClient;
    private String TAG = "gps";
    private String LanguageID;
    /**
     * Handles the outcome of the location-settings check started by goDirection or
     * onRequestPermissionsResult: SUCCESS ends there, RESOLUTION_REQUIRED opens the system dialog
     * for turning location on, and SETTINGS_CHANGE_UNAVAILABLE is only logged.
     */
    private ResultCallback<LocationSettingsResult> mResultCallbackFromSettings = new ResultCallback<LocationSettingsResult>() {
        @Override
        public void onResult(LocationSettingsResult result) {
            final Status status = result.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    break;

                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                    try {

                        // The user's answer comes back to onActivityResult under
                        // REQUEST_CHECK_SETTINGS; if the intent cannot be sent, the exception is
                        // swallowed and nothing is shown.
                        status.startResolutionForResult(WifiDetailActivity.this, REQUEST_CHECK_SETTINGS);

                    } catch (IntentSender.SendIntentException e) {

                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.e(TAG, "Settings change unavailable. We have no way to fix the" + " settings so we won't show the dialog.");
                    break;
            }
        }
    };
    /**
     * Attached to scrollerView in onCreate and read by showFavButton; it is a different behaviour
     * from sheetBehavior, which wraps layoutBottomSheet.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private View viewMenu;
    private LocationRequest mLocationRequest;
    private ImageView cart;
    private ImageView share;
    private Dialog dialog;
    private DownloadData downloadData;
    private List<Attraction> mAttractionList;
    private boolean isFavChecked = false;
    private boolean isConnectedMifi = false;
    private Drawable drawable1, drawable2;
    private UserSeassion userSeassion;
    Alerts alerts;
    private String currentLocale;
    /**
     * These three arrays hold the "<li>" fragments of each note field, and each generated row's
     * TextView id equals its fragment index, so onClick reads temp_x[id] to find the text that
     * holds the link; they stay null when the field is empty.
     */
    private String[] temp_additional_info = null;
    private String[] temp_imp = null;
    private String[] temp_how_to_use = null;
    ImageView btnfav;
    BottomSheetBehavior sheetBehavior;
    @BindView(R.id.layout_additional_tips)
    LinearLayout layoutAdditionalTips;
    @BindView(R.id.li_important_note)
    LinearLayout liImportantNote;
    @BindView(R.id.lbl_recommended_by)
    TextView lblRecommendedBy;
    @BindView(R.id.lbl_important_note)
    TextView lblImportantNote;
    @BindView(R.id.lbl_additional_tips)
    TextView lblAdditionalTips;
    @BindView(R.id.lbl_what_to_expect)
    TextView lblWhatToExpect;
    @BindView(R.id.li_what_to_expect)
    LinearLayout liWhatToExpect;
    @BindView(R.id.li_additional_tips)
    LinearLayout liAdditionalTips;
    @BindView(R.id.img_recommended_by)
    ImageView imgRecommendedBy;
    @BindView(R.id.li_partner)
    LinearLayout liPartner;
    @BindView(R.id.layout_validity)
    RelativeLayout layoutValidity;

    @BindView(R.id.layout_package_option)
    RelativeLayout layoutPackageOption;

    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.btn_instant)
    ImageView mBtnInstant;
    @BindView(R.id.expandableLayout1)
    ExpandableRelativeLayout expandableLayout1;
    @BindView(R.id.expandableLayout2)
    ExpandableRelativeLayout expandableLayout2;
    @BindView(R.id.btn_validity)
    ImageView mBtnValidity;
    @BindView(R.id.expandableLayout3)
    ExpandableRelativeLayout expandableLayout3;
    @BindView(R.id.expandableLayout4)
    ExpandableRelativeLayout expandableLayout4;
    @BindView(R.id.btn_package_option)
    ImageView mBtnPackageOption;
    @BindView(R.id.btn_how_to_use)
    ImageView mBtnHowToUse;
    @BindView(R.id.btn_opening_hours)
    ImageView mBtnOpeningHours;
    @BindView(R.id.non_ticket_opening_hours)
    LinearLayout liNonTicket;
    private Activity activity;
    @BindView(R.id.scrollerView)
    NestedScrollView scrollerView;
    private Context context = this;
    /**
     * Fallback coordinates that getDeviceLocation replaces only when the fused provider returns a
     * non-null last location.
     */
    private double longitude = 103.8358933;
    private double latitude = 1.3017234;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private int position = 1;
    String videoUrl;
    private Locale locale;
    private Location location;
    private WifiProduct product;
    private String auth_token;
    private PrefManager prefManager;
    private TextView mTxtDescription1;
    private int positionOfProduct;
    HotFavoritesAdapter mHotFavoritesAdapter;
    int sumHeight=0;
    String voucherStatus = "";
    /**
     * Runs before onCreate, so the saved app language is read from newBase and the wrapped context
     * makes every resource lookup of this screen use that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        String language = userSeassion.getAppLanaguage();
        super.attachBaseContext(LocaleHelper.onAttach(newBase, language));
    }

    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi", "ResourceType", "SourceLockedOrientationActivity"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is built with it.
        this.setTheme(R.style.AppThemeWhite);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView; every @BindView field is null until this call
        // returns.
        ButterKnife.bind(this);
        activity = this;
        setSupportActionBar(mToolBar);
        // Lets content draw beneath the status bar; the app bar is then brought to the front so
        // the toolbar stays above the sliding sheet.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        changeStatusBarColor();
        mAppBar.bringToFront();

        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        // getSupportActionBar is non-null here only because setSupportActionBar ran above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);
        // The up arrow closes this screen with the same slide animation used by onActivityResult.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        userSeassion = new UserSeassion(context);
        currentLocale = userSeassion.getAppLanaguage();
        LanguageID = userSeassion.getAppLanguageID();
        downloadData = new DownloadData(context, this);
        prefManager = new PrefManager(this);
        // Initialising the Alerts object
        alerts = new Alerts();
        // The token is stored with a "bearer " prefix; onResume and getProductData rebuild it so a
        // token refreshed elsewhere is picked up.
        auth_token = "bearer " + userSeassion.getoldToken();
        // One progress dialog is reused for every network call; it is shown before a DownloadData
        // request and dismissed at the top of onTaskCompleted.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        viewMenu = getLayoutInflater().inflate(R.layout.navigartion_layout, null);
        viewMenu.findViewById(R.id.menu_wifi).setEnabled(true);
        // The zone result returns as "mZone" in onTaskCompleted, which sets isConnectedMifi when
        // DataController.mifi_conn_zone is non-null.
        downloadData.get_device_zone();
        mPlay.setVisibility(View.GONE);

        //Setup RecyclerView for Package Option
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        RvPackageOption.setLayoutManager(manager);

        // The peek height and header margin are set before the state is forced to collapsed, so
        // the first layout already shows the sheet at 340 dp.
        mBottomSheetBehavior = BottomSheetBehavior.from(scrollerView);
        setSheetDefaultHeight(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On collapse the sheet heights are reset, the status bar goes back to light
                // icons, and the app bar fades from white to transparent over 500 ms; the shadow
                // drawable is set at 540 ms, just after the fade ends, so the animator does not
                // overwrite it midway.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setSheetDefaultHeight(false);
                    Window window = getWindow();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                    changeStatusBarColor();

                    int colorFrom = getResources().getColor(R.color.colorWhite);
                    int colorTo = getResources().getColor(R.color.transparent);
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                    colorAnimation.setDuration(500); // milliseconds
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            mAppBar.setBackgroundColor((int) animator.getAnimatedValue());
                        }

                    });
                    colorAnimation.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAppBar.setBackground(getResources().getDrawable(R.drawable.shadow_bar));
                        }
                    }, 540);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
                    // Jumping to the top means the sheet shows its content from the start when the
                    // user drags it up again.
                    scrollerView.smoothScrollBy(0,0);
                    scrollTop();
                }
                // On expand the app bar fades to white over 500 ms, the arrow switches to the dark
                // version, and the light-status-bar flag gives dark icons over the white bar.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    int colorFrom = getResources().getColor(R.color.transparent);
                    int colorTo = getResources().getColor(R.color.colorWhite);
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                    colorAnimation.setDuration(500); // milliseconds
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            mAppBar.setBackgroundColor((int) animator.getAnimatedValue());
                        }

                    });
                    colorAnimation.start();

                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left);
                    changeStatusBarColorWhite();

                }

                // Dragging also resets the inner scroll so the sheet moves as a whole instead of
                // scrolling its content.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    scrollTop();
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // If the intent carries no product, none of the fields below are filled, but the
        // expandable sections and their listeners are still set up.
        Intent i = getIntent();
        if (i != null) {
            product = (WifiProduct) i.getParcelableExtra(Constant.KEY_PRODUCT);

            if (product != null) {

                // Disk and memory caching are both off, so the banner is fetched again on every
                // visit; the same default banner serves as placeholder and error image.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.default_banner_mobile);
                options.error(R.drawable.default_banner_mobile);
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                options.skipMemoryCache(true);
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(product.ImageUrl)

                        .into(mImgBanner);

                userSeassion.getProfile();

                mOriginalPrice.setText("");

                // PriceRemarks may hold a literal backslash followed by n rather than a newline;
                // for example "Day pass\nper device" written with those two characters becomes
                // "Day pass per device".
                try {
                    // Add text to TextView at run time
                    if (product.PriceRemarks != null && product.PriceRemarks.contains("\\n")) {
                        String abc = product.PriceRemarks.replace("\\n", " ");
                        mTxtTodayPrice.setText(abc);
                    } else {
                        mTxtTodayPrice.setText(product.PriceRemarks != null ? product.PriceRemarks : "");
                    }
                } catch (Exception e) {
                    mTxtTodayPrice.setText(product.PriceRemarks != null ? product.PriceRemarks : "");
                }

                mTxtTitle.setText(product.Name != null ? product.Name : "");
                if (product.SubTitle != null) {
                    mTxtSubTitle.setText(product.SubTitle);
                } else
                    mTxtSubTitle.setVisibility(View.GONE);
                String text = product.Description != null ? product.Description : "";
                // Turns the empty-div gap after a non-breaking space into one line break before
                // the HTML is rendered.
                String replaceString = text.replace("&nbsp;<div><br></div><div>", "<br>");

                try {
                    LinearLayout layout = findViewById(R.id.descriptionRoot);

                    // The description TextView is built here rather than in XML; id 1000 and hint
                    // TYPE_OVERVIEW make onClick take the overview branch and search the whole
                    // description for a link.
                    mTxtDescription1 = new TextView(this);
                    mTxtDescription1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    mTxtDescription1.setGravity(Gravity.LEFT);
                    mTxtDescription1.setTextAppearance(this, R.style.DefaultText);
                    mTxtDescription1.setLineSpacing(1, 1.25f);
                    mTxtDescription1.setText(Html.fromHtml(replaceString));
                    mTxtDescription1.setOnClickListener(this);
                    mTxtDescription1.setId(1000);
                    mTxtDescription1.setHint(Constant.TYPE_OVERVIEW);

                    layout.addView(mTxtDescription1);
                } catch (Exception e) {
                    System.out.println("error"+e.getMessage());
                }


                if (product.Duration != null && !product.Duration.isEmpty()) {
                    mTxtDuration.setText(getResources().getString(R.string.duration) + product.Duration);
                } else {
                    mTxtDuration.setText(getResources().getString(R.string.duration_nfull_day));
                }

                // Count of hidden note sections and hidden detail sections, used to hide the dividers
                int hiddenNotes = 0;
                // hiddenNotes ranges from 0 to 2 (important info and additional tips);
                // hiddenSections ranges from 0 to 4 (how to use, validity, packages, opening-hours
                // group). Both are read only by the divider rules after the sections are filled.
                int hiddenSections = 0;

                System.out.println("imp_info-" + product.ImportantInfo);

                // The list wrapper is stripped first so splitting on "<li>" leaves one fragment
                // per item; "<ul><li>A</li><li>B</li></ul>" becomes "<li>A</li><li>B</li>", which
                // splits into "", "A</li>" and "B</li>".
                if (product.ImportantInfo != null && !product.ImportantInfo.isEmpty()) {

                    String tempImp = "";
                    if (alerts.isHtml(product.ImportantInfo)) {

                        tempImp = product.ImportantInfo.replace("<ul>","").trim().replace("</ul>","").trim();

                        System.out.println("imp_info-" + tempImp);
                    } else if (product.ImportantInfo.startsWith("<p><p>") || product.ImportantInfo.endsWith("</p></p>")) {
                        tempImp = product.ImportantInfo.replace("<p><p><ul>","").trim().replace("</ul></p></p>","").trim();
                    } else if (product.ImportantInfo.startsWith("<p></p><p></p>") || product.ImportantInfo.endsWith("<p></p><p></p>")) {
                        tempImp = product.ImportantInfo.replace("<p></p><p></p><ul>","").trim().replace("</ul><p></p><p></p>","").trim();

                    } else {
                        tempImp = product.ImportantInfo;
                    }

                    temp_imp = tempImp.split("<li>");

                    LinearLayout layout = findViewById(R.id.layout_important_note);
                    layout.removeAllViews();

                    TableLayout tableLayout_important = findViewById(R.id.important_note);

                    for (int i1 = 0; i1 < temp_imp.length; i1++) {

                        String line = temp_imp[i1];

                        // The stripped text decides only whether the fragment has visible words;
                        // the row itself shows the original fragment rendered through
                        // Html.fromHtml.
                        String lines = beautifyHTML(line);

                        System.out.println("imp_info-" + line);

                        // A row is added for every fragment, even a blank one, so a row's index in
                        // the table and its TextView id both match the fragment's index in
                        // temp_imp.
                        TableRow row = new TableRow(this);
                        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
                        if (lines.length() > 0) {

                            TextView tv = new TextView(this);
                            tv.setText("\u2022");
                            // The two-argument setTextAppearance is the form available before API
                            // 23; from API 23 on, the context-free overload is used.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                tv.setTextAppearance(context, R.style.DefaultTextBulletin);
                            } else {
                                tv.setTextAppearance(R.style.DefaultTextBulletin);
                            }

                            TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1);

                            TextView tv1 = new TextView(this);
                            // 10 dp of left and bottom margin separate the item text from its
                            // bullet and from the next row.
                            params1.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                            tv1.setLayoutParams(params1);

                            tv1.setText(Html.fromHtml(line));
                            // The fragment index is the id, and onClick later uses it as the index
                            // into temp_imp.
                            tv1.setId(i1);
                            tv1.setHint(Constant.TYPE_IMPORTANT);
                            tv1.setOnClickListener(this);

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                tv1.setTextAppearance(context, R.style.DefaultTextBulletin);
                            } else {
                                tv1.setTextAppearance(R.style.DefaultTextBulletin);
                            }

                            tv1.setLineSpacing(1, 1.5f);

                            if (line.trim().length() > 0) {
                                row.addView(tv);
                                row.addView(tv1);
                            }
                        }
                        tableLayout_important.addView(row, i1);
                    }
                } else {
                    // Both the label and the container are hidden so an empty field leaves no
                    // heading behind.
                    hiddenNotes += 1;
                    lblImportantNote.setVisibility(View.GONE);
                    layoutImportantNote.setVisibility(View.GONE);
                }

                //       Reading & showing data for Additional Tips
                System.out.println("AdditionalTips-" + product.AdditionalTips);
                if (product.AdditionalTips != null && !product.AdditionalTips.isEmpty()) {

                    String temp = "";
                    // Same unwrapping as important info, but this first branch tests for a leading
                    // "<ul>" or a trailing "</ul>"; for example
                    // "<p><p><ul><li>X</li></ul></p></p>" falls to the second branch and becomes
                    // "<li>X</li>".
                    if (product.AdditionalTips.startsWith("<ul>") || product.AdditionalTips.endsWith("</ul>")) {
                        temp = product.AdditionalTips.replace("<ul>","").trim().replace("</ul>","").trim();
                    } else if (product.AdditionalTips.startsWith("<p><p>") || product.AdditionalTips.endsWith("</p></p>")) {
                        temp = product.AdditionalTips.replace("<p><p><ul>","").trim().replace("</ul></p></p>","").trim();
                    } else if (product.AdditionalTips.startsWith("<p></p><p></p>") || product.AdditionalTips.endsWith("<p></p><p></p>")) {
                        temp = product.AdditionalTips.replace("<p></p><p></p><ul>","").trim().replace("</ul><p></p><p></p>","").trim();
                    } else {
                        temp = product.AdditionalTips;
                    }

                    temp_additional_info = temp.split("<li>");


                    TableLayout tableLayout_tips = findViewById(R.id.additional_tips);

                    for (int i1 = 0; i1 < temp_additional_info.length; i1++) {

                        String line = temp_additional_info[i1];

                        String lines1 = beautifyHTML(line);
                        TableRow row = new TableRow(this);

                        TableLayout.LayoutParams params_row = new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
                        row.setLayoutParams(new TableRow.LayoutParams(params_row));
                        if (lines1.length() > 0) {

                            TextView tv = new TextView(this);
                            tv.setText("\u2022");
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                tv.setTextAppearance(context, R.style.DefaultTextBulletin);
                            } else {
                                tv.setTextAppearance(R.style.DefaultTextBulletin);
                            }

                            TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1);

                            TextView tv1 = new TextView(this);
                            params1.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                            tv1.setLayoutParams(params1);
                            tv1.setText(Html.fromHtml(line));
                            tv1.setOnClickListener(this);
                            tv1.setId(i1);
                            tv1.setHint(Constant.TYPE_ADDITIONAL);

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                tv1.setTextAppearance(context, R.style.DefaultTextBulletin);
                            } else {
                                tv1.setTextAppearance(R.style.DefaultTextBulletin);
                            }

                            tv1.setLineSpacing(1, 1.5f);

                            if (line.trim().length() > 0) {
                                row.addView(tv);
                                row.addView(tv1);
                            }
                        }
                        // Blank fragments still add an empty row, which keeps row positions and
                        // TextView ids in step with temp_additional_info.
                        tableLayout_tips.addView(row, i1);
                    }

                } else {
                    hiddenNotes += 1;
                    layoutAdditionalTips.setVisibility(View.GONE);
                    lblAdditionalTips.setVisibility(View.GONE);
                }

                //      Reading & showing data for How to use voucher Data
                if (product.HowToUseVoucher != null && !product.HowToUseVoucher.isEmpty()) {

                    // This field is split without removing its list wrapper, so a leading "<ul>"
                    // ends up as its own fragment, strips to blank text and gives an empty row.
                    temp_how_to_use = product.HowToUseVoucher.split("<li>");

                    for (int i1 = 0; i1 < temp_how_to_use.length; i1++) {

                        String line = temp_how_to_use[i1];

                        String lines = beautifyHTML(temp_how_to_use[i1]);

                        TableRow row = new TableRow(this);

                        TableLayout.LayoutParams params_row = new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
                        row.setLayoutParams(new TableRow.LayoutParams(params_row));

                        TextView tv = new TextView(this);
                        tv.setText("\u2022");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            tv.setTextAppearance(context, R.style.ExpandLayoutTextBulletin);
                        } else {
                            tv.setTextAppearance(R.style.ExpandLayoutTextBulletin);
                        }

                        TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1);

                        TextView tv1 = new TextView(this);
                        params1.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                        tv1.setLayoutParams(params1);
                        // From API 24 the legacy mode flag is passed explicitly; older versions
                        // use the one-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv1.setText(Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            tv1.setText(Html.fromHtml(line));
                        }
                        tv1.setOnClickListener(this);
                        tv1.setId(i1);
                        tv1.setHint(Constant.TYPE_HOW_TO_USE);

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            tv1.setTextAppearance(context, R.style.ExpandLayoutTextBulletin);
                        } else {
                            tv1.setTextAppearance(R.style.ExpandLayoutTextBulletin);
                        }
                        tv1.setLineSpacing(1, 1.50f);
                        // The bullet and text are attached only when the stripped fragment has
                        // visible text, but the row is added regardless, so ids still equal
                        // indices in temp_how_to_use.
                        if (lines.trim().length() > 0) {
                            row.addView(tv);
                            row.addView(tv1);
                        }
                        TbHowUseVoucher.addView(row, i1);
                    }

                } else {
                    hiddenSections += 1;
                    viewHowToUse.setVisibility(View.GONE);
                    layoutHowToUse.setVisibility(View.GONE);
                }

                //      Reading & showing data for Validity Data
                if (product.ValidityAndCancellation != null && !product.ValidityAndCancellation.isEmpty()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mTxtValidity.setText(Html.fromHtml(product.ValidityAndCancellation, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mTxtValidity.setText(Html.fromHtml(product.ValidityAndCancellation));
                    }

                    // Links in this block are tappable in place through LinkMovementMethod, unlike
                    // the note rows, whose links open through onClick.
                    mTxtValidity.setMovementMethod(LinkMovementMethod.getInstance());
                    mTxtValidity.setLineSpacing(1, 1.5f);
                } else {
                    hiddenSections += 1;
                    layoutValidity.setVisibility(View.GONE);
                    viewValidity.setVisibility(View.GONE);
                }


                lblWhatToExpect.setVisibility(View.GONE);
                try {
                    // A null package list throws here and falls into the catch, which hides the
                    // section the same way as an empty list.
                    if (product.ProductPackages.size() > 0) {
                        ArrayList<WifiProductPackage> reviseList = product.ProductPackages;
                        // reviseList is the product's own list, not a copy, so the reverse changes
                        // product.ProductPackages in place.
                        Collections.reverse(reviseList);
                        WifiProductPackageAdapter adapter = new WifiProductPackageAdapter(this, reviseList);
                        RvPackageOption.setAdapter(adapter);

                        viewPackgeOption.setVisibility(View.VISIBLE);
                    } else {
                        hiddenSections += 1;
                        layoutPackageOption.setVisibility(View.GONE);
                        viewPackgeOption.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    hiddenSections += 1;
                    layoutPackageOption.setVisibility(View.GONE);
                    viewPackgeOption.setVisibility(View.GONE);
                }


                mLlIsTicket.setVisibility(View.VISIBLE);

                liExpandLayout.setVisibility(View.VISIBLE);
                liNonTicket.setVisibility(View.GONE);
                liPartner.setVisibility(View.GONE);
                lblRecommendedBy.setVisibility(View.GONE);


                // With videoUrl empty, playVideo shows the invalid-URL warning instead of opening
                // the player.
                videoUrl = "";

                all_reviews.setVisibility(View.GONE);

                // The same opening-hours text fills both the non-ticket and the ticket layout;
                // only the visibility set above decides which one shows.
                if (product.ProductOpeningHours != null && !product.ProductOpeningHours.isEmpty()) {
                    liNunOpeningHours.setVisibility(View.VISIBLE);
                    liOpeningHours.setVisibility(View.VISIBLE);
                    txtNunTiOpeningHoursDetails.setText(product.ProductOpeningHours);
                    mTxtOpeningHours.setText(product.ProductOpeningHours);
                } else {
                    liNunOpeningHours.setVisibility(View.GONE);
                    liOpeningHours.setVisibility(View.GONE);
                }

                if (product.Address != null && !product.Address.isEmpty()) {
                    liNunTiAddress.setVisibility(View.VISIBLE);
                    txtNunTiAddress.setText(product.Address);
                    liAddress.setVisibility(View.VISIBLE);
                    txt_address.setText(product.Address);
                    txt_address.setLineSpacing(1,1.5f);
                } else {
                    liNunTiAddress.setVisibility(View.GONE);
                    liAddress.setVisibility(View.GONE);
                }

                // The site text is underlined in both layouts so it reads as a link; taps reach
                // openUrl or openNunTicketUrl.
                if (product.Web != null && !product.Web.isEmpty()) {
                    liWebsite.setVisibility(View.VISIBLE);
                    txt_web_site.setText(product.Web);
                    txt_web_site.setPaintFlags(txt_web_site.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    li_nun_ti_web.setVisibility(View.VISIBLE);
                    txt_nun_ti_web.setText(product.Web);
                    txt_nun_ti_web.setPaintFlags(txt_web_site.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                } else {
                    li_nun_ti_web.setVisibility(View.GONE);
                    liWebsite.setVisibility(View.GONE);
                }

                try {
                    // A null field counts as empty. The group is hidden only when all three
                    // fields are empty.
                    if ((product.ProductOpeningHours == null || product.ProductOpeningHours.isEmpty()) && (product.Address == null || product.Address.isEmpty()) && (product.Web == null || product.Web.isEmpty())) {
                        hiddenSections += 1;
                        layoutOpeningHours.setVisibility(View.GONE);
                        viewOpeningHours.setVisibility(View.GONE);
                    } else {
                        layoutOpeningHours.setVisibility(View.VISIBLE);
                        viewOpeningHours.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    hiddenSections += 1;
                    layoutOpeningHours.setVisibility(View.GONE);
                    viewOpeningHours.setVisibility(View.GONE);
                }

                // With all four sections hidden, the top divider and the opening-hours divider
                // both go; with two or more sections hidden and both notes hidden, only the top
                // divider goes. For example, hiddenSections 2 and hiddenNotes 2 hide viewTop,
                // while hiddenSections 1 and hiddenNotes 2 keep it.
                if(hiddenSections==4){
                    viewTop.setVisibility(View.GONE);
                    viewOpeningHours.setVisibility(View.GONE);
                }else if(hiddenSections>1 && hiddenNotes==2){
                    viewTop.setVisibility(View.GONE);

                }
            }
        }

        // All four sections start closed, which matches the arrows starting at 0 degrees in the
        // rotate listeners below.
        expandableLayout1.collapse();
        expandableLayout2.collapse();
        expandableLayout3.collapse();
        expandableLayout4.collapse();

        // The arrow rotates in onPreOpen and onPreClose, so it turns while the section starts to
        // move rather than after it settles.
        expandableLayout1.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(mBtnPackageOption, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mBtnPackageOption, 180f, 0f).start();
            }
        });

        expandableLayout2.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(mBtnHowToUse, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mBtnHowToUse, 180f, 0f).start();
            }
        });

        expandableLayout3.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(mBtnValidity, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mBtnValidity, 180f, 0f).start();
            }
        });

        expandableLayout4.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(mBtnOpeningHours, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mBtnOpeningHours, 180f, 0f).start();
            }
        });
        // Each header maps to one section: how to use opens layout 2, packages layout 1, opening
        // hours layout 4, validity layout 3.
        layoutHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout2);
            }
        });
        layoutPackageOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout1);
            }
        });
        layoutOpeningHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout4);
            }
        });
        layoutValidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout3);
            }
        });

        userSeassion = new UserSeassion(context);
        scrollerView.smoothScrollBy(0,0);
    }

    /**
     * Returns the fragment with markup removed through removeHtml; the callers use the result only
     * to decide whether a fragment has visible text.
     */
    public String beautifyHTML(String line) {
        String lines = line;
        System.out.println("lines" + lines);
        String lines1 = removeHtml(lines);
        return lines1;
    }

    //    This method will format the opening hours details
    public String formatOpeningHours(ArrayList<OpeningHours> openingHoursArrayList) {
        String timings = "";
        String day = "";
        for (int i = 0; i < openingHoursArrayList.size(); i++) {
            OpeningHours oh = openingHoursArrayList.get(i);
            day = FormatDay(oh.Day);

            if (oh.IsOpen24Hours) {
                timings = "Open 24 Hours";
                break;
            }

            String StartTime = getTime(oh.StartTime);
            String EndTime = getTime(oh.EndTime);

            StartTime = get24TimeTo12(StartTime);
            EndTime = get24TimeTo12(EndTime);
            timings += (i == 0 ? "" : ", ") + StartTime + " - " + EndTime;
        }
        return day + " : " + timings + "\n";
    }

    //    This method will return the time from date
    public static String getTime(String strDate) {
        String[] separated = strDate.split("T");
        return separated[1];
    }

    //    This method will return the Time in 12 hour format
    public static String get24TimeTo12(String time) {
        String convertedTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date dateObj = sdf.parse(time);

            convertedTime = new SimpleDateFormat("h:mm a", Locale.US).format(dateObj);

        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return convertedTime;
    }

    //    This method will return the Abbreviation form of week days
    public static String FormatDay(String day) {
        switch (day) {
            case "Sunday":
                day = "Sun";
                break;
            case "Monday":
                day = "Mon";
                break;
            case "Tuesday":
                day = "Tue";
                break;
            case "Wednesday":
                day = "Wed";
                break;
            case "Thursday":
                day = "Thu";
                break;
            case "Friday":
                day = "Fri";
                break;
            case "Saturday":
                day = "Sat";
                break;
            default:
                day = "";
                break;
        }
        return day;
    }

    /**
     * Strips markup only well enough to test whether a list fragment has visible text.
     * "<b>Hi</b></li>" becomes "Hi". A "<" with no closing ">" is removed up to the end of its
     * line. Everything up to the first leftover ">" is dropped, which covers a fragment that
     * starts partway through a tag. "&nbsp;" becomes a space and "&amp;" is removed entirely.
     */
    private String removeHtml(String str) {
        return str.replaceAll("<(.*?)\\>", " ") //Removes all items in brackets
                .replaceAll("<(.*?)\\\n", " ")
                .replaceFirst("(.*?)\\>", " ")//Removes anything before a leftover closing bracket
                .replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "")
                .trim();
    }

    /**
     * Opens the product website in PartnerActivity with the product name as title, exactly as
     * openUrl does for the other website label.
     */
    @OnClick(2131362852)
    public void openNunTicketUrl() {
        Intent in = new Intent(context, PartnerActivity.class);
        in.putExtra("url", product.Web);
        in.putExtra("title", product.Name);
        startActivity(in);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.txt_web_site)
    public void openUrl() {
        Intent in = new Intent(context, PartnerActivity.class);
        in.putExtra("url", product.Web);
        in.putExtra("title", product.Name);
        startActivity(in);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Builds the GoogleApiClient on the first tap and connects it on every tap. The connection is asynchronous, so
     * the settings check below is queued on a client that may not be connected yet.
     */
    @OnClick(2131361904)
    public void goDirection() {

        // A fresh high-accuracy request is built on every tap; onRequestPermissionsResult reuses
        // it, so goDirection must run before a permission result arrives.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Creating an instance of GoogleApiClient.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // Opening the Google API Client.
        mGoogleApiClient.connect();

        // With both permissions the settings check starts at once; otherwise the permission prompt
        // opens and onRequestPermissionsResult starts the same check after a grant.
        if (checkPermission()) {

            // Creating the instance of PendingResult
            PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi
                    .checkLocationSettings(mGoogleApiClient, new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build());
            pendingResult.setResultCallback(mResultCallbackFromSettings);

        } else {

            requestPermission();
        }
    }

    /**
     * A second button that runs the same direction flow as goDirection.
     */
    @OnClick(2131361905)
    public void goDirectionclick() {
        goDirection();
    }

    /**
     * Returns true only when both fine and coarse location are granted; either one alone counts as
     * not permitted.
     */
    public boolean checkPermission() {

        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                ACCESS_FINE_LOCATION);

        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                ACCESS_COARSE_LOCATION);

        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        ActivityCompat.requestPermissions(WifiDetailActivity.this, new String[]
                {
                        ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION
                }, RequestPermissionCode);
    }

    /**
     * Results arrive in the order requested, fine then coarse, and both must be granted; an empty
     * result array, as happens when the prompt is dismissed, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case RequestPermissionCode:

                if (grantResults.length > 0) {

                    boolean FineLocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean CoarseLocationPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (FineLocationPermission && CoarseLocationPermission) {

                        // Creating the instance of PendingResult
                        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi
                                .checkLocationSettings(mGoogleApiClient, new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build());

                        // Setting the callback for PendingResult.
                        pendingResult.setResultCallback(mResultCallbackFromSettings);

                    } else {

                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }
    }

    /**
     * Any RESULT_OK closes this screen, whether it comes from the reservation screen started with
     * 113 or from the location-settings dialog.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    @OnClick(R.id.all_reviews)
    public void showAllReviews() {
        // Passes the current product to ReviewsActivity in a new task; the link that triggers this
        // is hidden in onCreate.
        Intent accomodationReviews = new Intent(context, ReviewsActivity.class);
        accomodationReviews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        accomodationReviews.putExtra(Constant.KEY_PRODUCT, product);
        startActivity(accomodationReviews);
    }

    /**
     * No work waits on the connection; goDirection queues the settings check straight after
     * connect().
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    // Custom method to get device current location
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        try {
            if (checkPermission()) {
                mFusedLocationProviderClient.getLastLocation()
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {
                                if (task.isSuccessful()) {
                                    location = (Location) task.getResult();
                                    if (location != null) {
                                        longitude = location.getLongitude();
                                        latitude = location.getLatitude();
                                    }
                                }
                            }
                        });
            }
        } catch (SecurityException e) {
            System.out.println("SecurityException" + e.getMessage());
        }
    }

    /**
     * Builds a Branch content object keyed "product/" plus the id and asks for a short link
     * asynchronously; the share chooser opens only when link creation reports no error, and a
     * product without an id shares nothing.
     */
    public void shareTheContent() {

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (product.Id != null) {
            BranchUniversalObject universalObject = new BranchUniversalObject()
                    .setCanonicalIdentifier("product/" + product.Id)
                    .setTitle(product.Name)
                    .setContentDescription(product.Description)
                    .setContentImageUrl(product.ImageUrl)
                    .setContentMetadata(new ContentMetadata().addCustomMetadata("productId", product.Id));

            universalObject.generateShortUrl(this, new LinkProperties(),
                    new Branch.BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            if (error == null) {
                                Log.i("BRANCH SDK", "got my Branch link to share: " + url);
                                try {
                                    intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
                                    startActivity(Intent.createChooser(intent, "Select an action"));
                                } catch (ActivityNotFoundException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends the stored id to YoutubeVideoActivity when one is set, otherwise shows a warning over
     * the scroll view.
     */
    @OnClick(R.id.playerView)
    public void playVideo() {
        if (videoUrl == "") {
            alerts.showWarning(scrollerView, getString(R.string.not_a_valid_url));
        } else {
            Intent intent = new Intent(this, YoutubeVideoActivity.class);
            intent.putExtra("youtubeUrlId", videoUrl);
            startActivity(intent);
        }
    }

    @OnClick(2131362812)
    public void openLink() {
    }

    @OnClick(R.id.txt_read_more)
    public void readMore() {
    }

    @OnClick(R.id.txt_read_less)
    public void readLess() {
    }

    /**
     * Animates the view's rotation property between the given angles over 300 ms with the
     * interpolator the expandable-layout Utils builds for the constant passed; callers must call
     * start on the result.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Builds the similar-products strip from the cached popular list minus the current product,
     * shuffled by getRandomElement; when there is no cached list both the strip and its label are
     * hidden.
     */
    private void initDataset() {
        mShimmerViewTop20.stopShimmerAnimation();
        mShimmerViewTop20.setVisibility(View.GONE);
        ArrayList<Product> popularProducts = new ArrayList<>();
        if (DataController.popularChoiceArrayList != null && DataController.popularChoiceArrayList.size() > 0) {
            for (Product item : DataController.popularChoiceArrayList) {
                if (!item.Id.equals(product.Id)) {
                    popularProducts.add(item);
                }
            }
            setYouMayAlsoLikeAdapter(getRandomElement(popularProducts, popularProducts.size()));
        } else {
            mliSimilar.setVisibility(View.GONE);
            mLblSimilarText.setVisibility(View.GONE);
        }
    }

    /**
     * Draws items without replacement and removes each from the input list, so the caller's list
     * is changed; passing list.size() yields a full random permutation. For example, three items
     * with totalItems 2 give two distinct items and leave one in the list; totalItems above the
     * list size reaches nextInt(0), which throws.
     */
    public ArrayList<Product> getRandomElement(ArrayList<Product> list, int totalItems) {
        Random rand = new Random();

        ArrayList<Product> newList = new ArrayList<>();

        for (int i = 0; i < totalItems; i++) {
            if (list.size() > -1) {
                int randomIndex = rand.nextInt(list.size());
                newList.add(list.get(randomIndex));
                list.remove(randomIndex);
            }

        }

        return newList;
    }

    /**
     * Nested scrolling is turned off so vertical gestures go to the sheet's scroll view, and the
     * snap helper stops the horizontal list on a whole card.
     */
    private void setYouMayAlsoLikeAdapter(ArrayList<Product> productArrayList) {
        mRecyclerHotFavour.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerHotFavour.setLayoutManager(manager);
        mHotFavoritesAdapter = new HotFavoritesAdapter(this,
                productArrayList, 10, this, false, this);
        mRecyclerHotFavour.setAdapter(mHotFavoritesAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerHotFavour);
    }

    /**
     * Same horizontal, snapping setup as the similar-products strip, applied to the review cards.
     */
    private void initReviews(List<Review> reviewArrayList) {
        mRvReview.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvReview.setLayoutManager(manager);
        ReviewsAdapter reviewsAdapter = new ReviewsAdapter(this, reviewArrayList, 13);
        mRvReview.setAdapter(reviewsAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRvReview);
    }

    /**
     * Collapses every open section, then toggles the tapped one and scrolls so the top of the
     * section group is in view, keeping at most one section open after the tap.
     */
    private void onClickButton(final ExpandableLayout expandableLayout) {
        if (expandableLayout1.isExpanded()) {
            expandableLayout1.collapse();
        }
        if (expandableLayout2.isExpanded()) {
            expandableLayout2.collapse();
        }
        if (expandableLayout3.isExpanded()) {
            expandableLayout3.collapse();
        }
        if (expandableLayout4.isExpanded()) {
            expandableLayout4.collapse();
        }
        expandableLayout.toggle();

        scrollerView.smoothScrollTo(0, liExpandLayout.getTop());
    }

    //    This method will show fav button
    public void showFavButton() {
        if (DataController.WishListDataList.size() > 0) {
            for (int i = 0; i < DataController.WishListDataList.size(); i++) {
                if (DataController.WishListDataList.get(i).ProductId.equals(product.Id)) {
                    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        btnfav.setImageDrawable(getResources().getDrawable(R.drawable.like));
                    } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        btnfav.setImageDrawable(getResources().getDrawable(R.drawable.like_black));
                    }
                    break;
                } else {
                    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        btnfav.setImageDrawable(getResources().getDrawable(R.drawable.unlike));
                    } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        btnfav.setImageDrawable(getResources().getDrawable(R.drawable.outline_heart));
                    }
                }
            }
        } else {
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                btnfav.setImageDrawable(getResources().getDrawable(R.drawable.unlike));
            } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                btnfav.setImageDrawable(getResources().getDrawable(R.drawable.outline_heart));
            }
        }
    }

    //    This method will call for saving favorite item
    public void saveFavouriteItem() {
        if (DataController.WishListDataList.size() > 0) {
            if (!validateFavItem()) {
                WishListID wishListID = new WishListID();
                wishListID.ProductId = product.Id;
                DataController.WishListDataList.add(wishListID);
                dialog.show();
                downloadData.saveWishList(auth_token, "", product.Id, true);
            }
        } else {
            WishListID wishListID = new WishListID();
            wishListID.ProductId = product.Id;
            DataController.WishListDataList.add(wishListID);
            dialog.show();
            downloadData.saveWishList(auth_token, "", product.Id, true);
        }

    }

    //    This method will validate favorite item
    public boolean validateFavItem() {
        if (DataController.WishListDataList.size() > 0) {
            for (int i = 0; i < DataController.WishListDataList.size(); i++) {
                if (DataController.WishListDataList.get(i).ProductId.equals(product.Id)) {
                    DataController.WishListDataList.remove(i);
                    dialog.show();
                    downloadData.saveWishList(auth_token, "", product.Id, false);
                    return true;
                }
            }
        }
        return false;
    }

    //    This method will change the status bar color
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //    This method will change the status bar color
    private void changeStatusBarColorWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Guests and signed-out users go to login with a "wifi_promo_code" marker.
     * Only a signed-in user reaches the reservation screen, which is started for a result so a
     * completed reservation also closes this screen.
     */
    @OnClick(R.id.btn_apply_promo_code)
    public void addToCart() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            accessToken.isExpired();
        }
        // Guests are checked first, then signed-out users; both get the same login route and
        // marker.
        if (userSeassion.checkGuestLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("previous_activity", "wifi_promo_code");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        } else if (!userSeassion.checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("previous_activity", "wifi_promo_code");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        } else {
            Intent intent = new Intent(this, WifiReservationActivity.class);
            intent.putExtra(Constant.KEY_PRODUCT, product);
            startActivityForResult(intent, 113);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * The dialog is dismissed for every callback before dispatching. "Favourite" refreshes the
     * cart badge, "mZone" records that a zone was found, "Search_data" restarts the screen with
     * the downloaded product, and any other name does nothing.
     */
    @Override
    public void onTaskCompleted(String functionName) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (functionName) {
            case "Favourite":
                setupBadge();
                break;
            case "update_wish_list":
                dialog.dismiss();
                break;
            case "mZone":
                if (DataController.mifi_conn_zone != null) {
                    isConnectedMifi = true;
                }
                break;
            case "Search_data":
                displayProductData(true);
                break;
            case "similarProducts":
            default:
                break;

        }
    }

    /**
     * An active network of null means no connection; a network that is still connecting also
     * counts as available.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Runs only for logged-in users; it reloads the order headers from DsCart into DataController
     * and shows their count capped at 99, so 120 orders display "99", or hides the badge when
     * there are none.
     */
    private void setupBadge() {
        DsCart dsCart = new DsCart(context);
        if (userSeassion.checkLogin()) {
            DataController.ordHeds = dsCart.getOrder();
            if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
                int mCartItemCount = DataController.ordHeds.size();
                if (textCartItemCount != null) {
                    if (DataController.ordHeds.size() == 0) {
                        if (textCartItemCount.getVisibility() != View.GONE) {
                            textCartItemCount.setVisibility(View.GONE);
                        }
                    } else {
                        textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                        if (textCartItemCount.getVisibility() != View.VISIBLE) {
                            textCartItemCount.setVisibility(View.VISIBLE);
                            textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                        }
                    }
                }
            } else {
                if (textCartItemCount != null) {
                    if (textCartItemCount.getVisibility() != View.GONE) {
                        textCartItemCount.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Refreshes the badge, the menu and the bearer token each time the screen returns, for example
     * after the login screen started from addToCart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupBadge();
        invalidateOptionsMenu();
        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();
    }

    /**
     * Disconnects the client only if goDirection created it.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Uses the last "v" parameter of the query, so a query of v=abc&t=10 gives abc; without a
     * query, a URL containing "embed" or "youtu.be" yields its last path segment. Any other URL,
     * or any exception, which is logged, returns null or whatever id was found before it.
     */
    protected static String extractYoutubeId(String url) throws MalformedURLException {
        String id = null;
        try {
            String query = new URL(url).getQuery();
            if (query != null) {
                String[] param = query.split("&");
                for (String row : param) {
                    String[] param1 = row.split("=");
                    if (param1[0].equals("v")) {
                        id = param1[1];
                    }
                }
            } else {
                if (url.contains("embed")) {
                    id = url.substring(url.lastIndexOf("/") + 1);
                } else if (url.contains("youtu.be")) {
                    id = url.substring(url.lastIndexOf("/") + 1);
                }
            }
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }
        return id;
    }

    /**
     * Compares ids case-insensitively and returns the first match's name, or null when the cached
     * category list has no such id.
     */
    public String getMainCategoryName(String myId) {
        for (CategoryListResult categoryListResult : DataController.categoryListResultArrayList) {
            if (categoryListResult.MainCategoryId.equalsIgnoreCase(myId)) {
                return categoryListResult.MainCategoryName;
            }
        }
        return null;
    }

    /**
     * showMap is passed on as the animate flag, so false applies the header margin at once.
     */
    private void setSheetDefaultHeight(boolean showMap) {
        setPeekHeight(activity, BOTTOM_SHEET_DEF_HEIGHT);
        setMapLayoutMargin(MAP_DEF_DEF_MARGIN, showMap);
    }

    private void setPeekHeight(Activity activity, int heightInDp) {
        mBottomSheetBehavior.setPeekHeight(getPixelsFromDPs(activity, heightInDp));
    }

    /**
     * Multiplies dp by the display density and truncates: 340 dp at density 3.0 gives 1020 px, and
     * 10 dp at 2.625 gives 26.25, which becomes 26.
     */
    public static int getPixelsFromDPs(Activity activity, int dps) {
        Resources r = activity.getResources();
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                        r.getDisplayMetrics());
    }

    /**
     * The animated path grows the bottom margin from 0 to the target over 1000 ms, whatever the
     * current margin is.
     */
    private void setMapLayoutMargin(int marginInDp, boolean isAnimated) {
        if (!isAnimated) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderFrame.getLayoutParams();
            params.setMargins(0, 0, 0, getPixelsFromDPs(activity, marginInDp));
            mHeaderFrame.setLayoutParams(params);
        } else {
            final int newMarginInPixels = getPixelsFromDPs(activity, marginInDp);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderFrame.getLayoutParams();
                    params.bottomMargin = (int) (newMarginInPixels * interpolatedTime);
                    mHeaderFrame.setLayoutParams(params);
                }
            };
            a.setDuration(1000);
            mHeaderFrame.startAnimation(a);
        }
    }

    /**
     * Jumps rather than scrolls smoothly, so the sheet content is at its top as soon as the state
     * changes.
     */
    private void scrollTop() {
        scrollerView.scrollTo(0, 0);
    }

    /**
     * Converts a yyyy-MM-dd string into the MMM dd, yyyy form in US English; a string that does
     * not parse returns null.
     */
    public String formatDate(String day) {

        SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // parse the date string into Date object
        Date date = null;
        try {
            date = srcDf.parse(day);
            SimpleDateFormat destDf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

            // format the date into another format
            day = destDf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return day;
    }

    /**
     * Logs presses and releases and returns true, so any view using this listener consumes the
     * whole gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("Down--");

                break;
            case MotionEvent.ACTION_UP:
                System.out.println("Up--");

                break;
        }
        return true;
    }

    /**
     * Assumes the view is a TextView with a hint; the hint picks which fragment array to search
     * and the id indexes into it. Only the first link found is opened, and a fragment with no link
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        CharSequence hint = ((TextView) view).getHint();
        Intent i = new Intent(context, PartnerActivity.class);

        // The id 1001 branch reads the first link of the description without checking the list
        // size, so it needs the description to contain at least one link.
        if (id == 1001) {
            String link = pullLinks(product.Description).get(0);
            System.out.println("link" + link);
            i.putExtra("url", link);
            i.putExtra("title", product.Name);
            startActivity(i);
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
        } else {
            if (hint.equals(Constant.TYPE_ADDITIONAL) && temp_additional_info != null) {
                ArrayList<String> web = pullLinks(temp_additional_info[id]);
                if (web.size() > 0) {
                    String link = web.get(0);
                    System.out.println("link" + link);
                    i.putExtra("url", link);
                    i.putExtra("title", product.Name);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            } else if (hint.equals(Constant.TYPE_IMPORTANT) && temp_imp != null) {
                ArrayList<String> web = pullLinks(temp_imp[id]);
                if (web.size() > 0) {
                    String link = web.get(0);
                    System.out.println("link" + link);
                    i.putExtra("url", link);
                    i.putExtra("title", product.Name);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            } else if (hint.equals(Constant.TYPE_HOW_TO_USE) && temp_how_to_use != null) {
                ArrayList<String> web = pullLinks(temp_how_to_use[id]);
                if (web.size() > 0) {
                    String link = web.get(0);
                    System.out.println("link" + link);
                    i.putExtra("url", link);
                    i.putExtra("title", product.Name);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            } else if (hint.equals(Constant.TYPE_OVERVIEW)) {
                ArrayList<String> web = pullLinks(product.Description);
                if (web.size()>0){
                    String link = web.get(0);
                    System.out.println("link" + link);
                    i.putExtra("url", link);
                    i.putExtra("title", product.Name);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            }
        }
    }

    /**
     * Scans raw text, so a URL inside an href attribute is found too and stops before the closing
     * quote. The last character class omits period, comma, colon and semicolon, so trailing
     * punctuation is left out, and a match wrapped in parentheses loses both of them.
     */
    public ArrayList<String> pullLinks(String text) {
        ArrayList<String> links = new ArrayList<String>();

        String regex = "\\(?\\b(https?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        while (m.find()) {
            String urlStr = m.group();
            if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
                urlStr = urlStr.substring(1, urlStr.length() - 1);
            }
            links.add(urlStr);
        }
        return links;
    }

    /**
     * Only the codes en, in and zh set a locale; any other code leaves locale as it was, possibly
     * null, and every exception is swallowed.
     */
    public void setLocale() {
        try {
            String currentLocale = userSeassion.getAppLanaguage();
            switch (currentLocale) {
                case "en":
                    locale = new Locale("en");
                    break;
                case "in":
                    locale = new Locale("in");
                    break;
                case "zh":
                    locale = new Locale("zh");
                    break;
            }
            Resources res = getResources();
            // Change locale settings in the app.
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the dialog, rebuilds the token and requests the product in the current language; the
     * response arrives as "Search_data" and goes to displayProductData.
     */
    private void getProductData() {
        dialog.show();
        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();
        downloadData.GetProductByIdList(auth_token, LanguageID, product.Id);
    }

    /**
     * Restarts this screen with the downloaded product in the same intent; finish comes before
     * startActivity and both transitions are zeroed, so the swap appears instant.
     */
    @SuppressLint("ResourceType")
    private void displayProductData(Boolean isShow) {
        if (isShow) {
            if (DataController.product != null) {
                Intent intent = getIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constant.KEY_PRODUCT, DataController.product);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        }
    }
}

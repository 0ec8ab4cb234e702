/*
 * Shows one product passed in the launch intent, inside a bottom sheet laid over the product's
 * banner, and lets the user like it, share it, book it, play its video or get directions to it.
 * onCreate binds the views and sets up the toolbar and the sheet, then calls displayProduct, which
 * fills each section or hides it. Network requests go through DownloadData, and every reply comes
 * back by name to onTaskCompleted. That method reads the result from the static DataController
 * fields and refreshes the matching section. The wish list, cart orders, similar products and
 * fetched opening hours all live in those shared fields, so other screens see the same state.
 * Directions pass through a permission check, a location-settings check and then a geo intent;
 * booking passes through a login gate or a voucher check before the next screen is started for a
 * result.
 */
package com.mirarex.travel.hotspot.activity;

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
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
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
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.HotFavoritesAdapter;
import com.mirarex.travel.hotspot.adapter.OpeningHoursAdapter;
import com.mirarex.travel.hotspot.adapter.PackageOptionAdapter;
import com.mirarex.travel.hotspot.adapter.ReviewsAdapter;
import com.mirarex.travel.hotspot.adapter.WhatToExpectAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.helper.NavigationMenu;
import com.mirarex.travel.hotspot.model.BlockDate;
import com.mirarex.travel.hotspot.model.OpeningHours;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductID;
import com.mirarex.travel.hotspot.model.ProductOpeningHours;
import com.mirarex.travel.hotspot.model.Review;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.mirarex.travel.hotspot.mifiReservation.WifiDetailActivity.FormatDay;
import static com.mirarex.travel.hotspot.mifiReservation.WifiDetailActivity.get24TimeTo12;
import static com.mirarex.travel.hotspot.mifiReservation.WifiDetailActivity.getPixelsFromDPs;
import static com.mirarex.travel.hotspot.mifiReservation.WifiDetailActivity.getTime;

/**
 * One product of the catalogue: banner, price, details and their HTML sections, opening hours,
 * packages, reviews and similar products, with the wish-list heart, links, directions, the video
 * and the book button. The product comes whole in Constant.KEY_PRODUCT.
 */
public class PlaceDetailActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, OnTaskCompleted, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Both values are in dp. The sheet's peek height and the header's bottom margin are kept equal
     * so the banner fills exactly the space above the collapsed sheet.
     */
    private static final int BOTTOM_SHEET_DEF_HEIGHT = 340;
    /**
     * Passed to setMapLayoutMargin as the header's bottom margin, while BOTTOM_SHEET_DEF_HEIGHT
     * becomes the sheet's peek height; changing only one of the two leaves a gap or an overlap
     * between the banner and the collapsed sheet.
     */
    private static final int MAP_DEF_DEF_MARGIN = 340;
    // The description shows this many lines until "read more" is tapped.
    private static final int DESCRIPTION_LINES = 4;
    /**
     * Static, so the cart badge can be reached without an instance. Each new screen overwrites it
     * in onCreate, and onDestroy clears it only while it still holds this screen's own view.
     */
    public static TextView textCartItemCount;
    /**
     * Request code for the system dialog that turns on location; onActivityResult opens directions
     * only when this code comes back with RESULT_OK.
     */
    private final static int REQUEST_CHECK_SETTINGS = 123;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult acts only on
     * this code and ignores any other.
     */
    private static final int RequestPermissionCode = 1;
    /**
     * Booking screens are started with this code. onActivityResult does not test for it: any
     * RESULT_OK that is not the settings answer closes this screen.
     */
    private static final int REQUEST_BOOKING = 110;

    /**
     * Its background colour is animated between transparent and white as the sheet collapses and
     * expands, then replaced by a shadow drawable once collapsed.
     */
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Retail price, struck through by showPrice; it is left empty for a free voucher.
     */
    @BindView(R.id.original_price1)
    TextView mOriginalPrice;
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    /**
     * Book bar, shown only when the product is a ticket.
     */
    @BindView(R.id.rl_add_to_cart)
    RelativeLayout mRlAddToCart;
    @BindView(R.id.today_price)
    TextView mTxtTodayPrice;
    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.sub_title)
    TextView mTxtSubTitle;
    @BindView(R.id.txt_description)
    TextView mTxtDescription;
    @BindView(R.id.txt_valid_details)
    TextView mTxtValidity;
    @BindView(R.id.txt_opening_hours_details)
    TextView mTxtOpeningHours;
    /**
     * Opens ReviewsActivity; shown only when the product carries at least one review.
     */
    @BindView(R.id.all_reviews)
    TextView all_reviews;
    @BindView(R.id.li_partner)
    LinearLayout liPartner;
    @BindView(R.id.lbl_recommended_by)
    TextView lblRecommendedBy;
    @BindView(R.id.img_recommended_by)
    ImageView imgRecommendedBy;
    /**
     * Rows are built at run time from HowToUseVoucher, one per <li> fragment, each inserted at its
     * fragment's index.
     */
    @BindView(R.id.tl_how_use_voucher)
    TableLayout TbHowUseVoucher;
    @BindView(R.id.rating)
    TextView mTxtRating;
    @BindView(R.id.rating_count)
    TextView mTxtRatingCount;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.btn_calender)
    ImageButton mBtnCalender;
    @BindView(R.id.txt_available)
    TextView mTxtAvailable;
    @BindView(R.id.btn_instant)
    ImageView mBtnInstant;
    @BindView(R.id.btn_clock)
    ImageButton mBtnClock;
    @BindView(R.id.btn_add_to_cart)
    Button mBtnAddToCart;
    @BindView(R.id.btn_how_to_use)
    ImageView mBtnHowToUse;
    @BindView(R.id.btn_package_option)
    ImageView mBtnPackageOption;
    @BindView(R.id.btn_validity)
    ImageView mBtnValidity;
    @BindView(R.id.btn_opening_hours)
    ImageView mBtnOpeningHours;
    /**
     * The four expandable sections are 1 package options, 2 how to use, 3 validity and 4 opening
     * hours. They all start collapsed, and onClickButton keeps at most one of them open.
     */
    @BindView(R.id.expandableLayout1)
    ExpandableRelativeLayout expandableLayout1;
    @BindView(R.id.expandableLayout2)
    ExpandableRelativeLayout expandableLayout2;
    @BindView(R.id.expandableLayout3)
    ExpandableRelativeLayout expandableLayout3;
    @BindView(R.id.expandableLayout4)
    ExpandableRelativeLayout expandableLayout4;
    @BindView(R.id.lbl_important_note)
    TextView lblImportantNote;
    @BindView(R.id.lbl_what_to_expect)
    TextView lblWhatToExpect;
    @BindView(R.id.txt_additional_tips)
    TextView txt_additional_tips;
    /**
     * Read more and read less are never both visible, and both stay hidden when the description
     * fits in DESCRIPTION_LINES lines.
     */
    @BindView(R.id.txt_read_more)
    TextView txtReadMore;
    @BindView(R.id.txt_read_less)
    TextView txtReadLess;
    @BindView(R.id.layout_important_note)
    LinearLayout layoutImportantNote;
    @BindView(R.id.layout_additional_tips)
    LinearLayout layoutAdditionalTips;
    @BindView(R.id.layout_package_option)
    RelativeLayout layoutPackageOption;
    @BindView(R.id.layout_how_to_use)
    RelativeLayout layoutHowToUse;
    @BindView(R.id.layout_opening_hours)
    RelativeLayout layoutOpeningHours;
    @BindView(R.id.layout_validity)
    RelativeLayout layoutValidity;
    @BindView(R.id.lbl_additional_tips)
    TextView lblAdditionalTips;
    /**
     * Dividers between the groups; displayProduct hides them when the sections they separate are
     * gone.
     */
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_validity)
    View viewValidity;
    @BindView(R.id.view_how_to_use)
    View viewHowToUse;
    @BindView(R.id.view_package_option)
    View viewPackgeOption;
    @BindView(R.id.view_opening_hours)
    View viewOpeningHours;
    /**
     * Parent view that receives the free-voucher info message from openFreeVoucherBooking.
     */
    @BindView(R.id.layout_main)
    CoordinatorLayout fav_parent;
    @BindView(R.id.rv_what_to_expect)
    RecyclerView RvWhatToExpect;
    @BindView(R.id.rv_package_option)
    RecyclerView RvPackageOption;
    @BindView(R.id.rv_review)
    RecyclerView mRvReview;
    /**
     * This is the sheet itself: onCreate takes the BottomSheetBehavior from this scroll view, and
     * scrollTop resets its inner scroll.
     */
    @BindView(R.id.scrollerView)
    NestedScrollView scrollerView;
    @BindView(R.id.lbl_similar_text)
    TextView mLblSimilarText;
    @BindView(R.id.li_similar)
    CoordinatorLayout mliSimilar;
    /**
     * Bound but always set to GONE by displayProduct; the play button opens YoutubeVideoActivity
     * instead.
     */
    @BindView(R.id.vv)
    VideoView mVideoView;
    @BindView(R.id.play)
    ImageView mPlay;
    @BindView(R.id.playStatus)
    ImageView mPlayStatus;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    /**
     * Ticket-only block; displayProduct shows it exactly when IsTicket is true.
     */
    @BindView(R.id.li_is_ticket)
    LinearLayout mLlIsTicket;
    @BindView(R.id.li_address)
    LinearLayout liAddress;
    @BindView(R.id.title_address)
    TextView titleAddress;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.li_opening_hours)
    LinearLayout liOpeningHours;
    @BindView(R.id.title_opening_hours)
    TextView titleOpeningHours;
    @BindView(R.id.li_website)
    LinearLayout liWebsite;
    @BindView(R.id.title_website)
    TextView titleWebsite;
    @BindView(R.id.txt_web_site)
    TextView txt_web_site;
    /**
     * The nun_ti views repeat the address, website and hours for products that are not tickets,
     * filled from the same fields as the ticket views.
     */
    @BindView(R.id.li_nun_ti_web)
    LinearLayout li_nun_ti_web;
    @BindView(R.id.title_nun_ti_web)
    TextView title_nun_ti_web;
    @BindView(R.id.txt_nun_ti_web)
    TextView txt_nun_ti_web;
    @BindView(R.id.li_nun_ti_opening_hours)
    LinearLayout liNunOpeningHours;
    @BindView(R.id.txt_nun_ti_opening_hours_details)
    TextView txtNunTiOpeningHoursDetails;
    @BindView(R.id.li_nun_ti_address)
    LinearLayout liNunTiAddress;
    @BindView(R.id.expand_layout)
    LinearLayout liExpandLayout;
    @BindView(R.id.non_ticket_opening_hours)
    LinearLayout liNonTicket;
    @BindView(R.id.txt_nun_ti_address)
    TextView txtNunTiAddress;
    /**
     * Opens the navigation menu sheet; onResume enables it again each time the screen comes back.
     */
    @BindView(R.id.fab_menu_cat)
    FloatingActionButton fabMenu;
    //to adjust height of bottom sheet image
    @BindView(R.id.header_frame)
    RelativeLayout mHeaderFrame;
    @BindView(R.id.li_what_to_expect)
    LinearLayout liWhatToExpect;
    @BindView(R.id.li_reviews)
    LinearLayout liReviews;
    @BindView(R.id.li_important_note)
    LinearLayout liImportantNote;
    @BindView(R.id.li_additional_tips)
    LinearLayout liAdditionalTips;
    /**
     * Placeholder shimmer shown while similar products load; showSimilarProducts stops it and
     * hides it.
     */
    @BindView(R.id.shimmer_view_top_20)
    ShimmerFrameLayout mShimmerViewTop20;
    @BindView(R.id.txt_duration)
    TextView mTxtDuration;
    @BindView(R.id.txt_important_info)
    HtmlTextView txtImportantInfo;
    @BindView(R.id.txt_how_use_voucher)
    TextView txtHowUseVoucher;
    /**
     * Horizontal list of similar products; a LinearSnapHelper settles it on the nearest card after
     * a fling.
     */
    @BindView(R.id.picker_hot_favour)
    RecyclerView mRecyclerHotFavour;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;

    /**
     * Built on the first directions tap and reused after that; onDestroy disconnects it.
     */
    private GoogleApiClient mGoogleApiClient;
    private String TAG = "gps";
    /**
     * Language id sent with product requests; onResume refreshes it when the app language has
     * changed.
     */
    private String LanguageID;
    /**
     * Every outcome except a dialog that was shown ends in openDirections, so a maps app is still
     * tried when location cannot be switched on. A status code not listed here does nothing.
     */
    private ResultCallback<LocationSettingsResult> mResultCallbackFromSettings = new ResultCallback<LocationSettingsResult>() {
        @Override
        public void onResult(LocationSettingsResult result) {
            final Status status = result.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    openDirections();
                    break;

                // Shows the system dialog asking the user to turn on location. Its answer comes
                // back to onActivityResult with REQUEST_CHECK_SETTINGS.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        status.startResolutionForResult(PlaceDetailActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        // If the dialog cannot be launched, directions open anyway without
                        // location being switched on.
                        openDirections();
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.e(TAG, "Settings change unavailable. We have no way to fix the" + " settings so we won't show the dialog.");
                    openDirections();
                    break;
            }
        }
    };
    private BottomSheetBehavior mBottomSheetBehavior;
    private NavigationMenu navigationMenu;
    private LocationRequest mLocationRequest;
    private ImageView cart;
    private ImageView share;
    private ImageView btnfav;
    /**
     * A single progress dialog, shown before the wish-list, voucher and product requests and
     * closed by onTaskCompleted when any reply arrives.
     */
    private Dialog dialog;
    private DownloadData downloadData;
    private UserSeassion userSeassion;
    private Alerts alerts;
    /**
     * Language the screen was built in; onResume compares it with the session to detect a change.
     */
    private String currentLocale;
    /**
     * The how-to-use HTML split on <li>. It is kept so that onClick can find a tapped row's links
     * by index; it stays null when the product has no such text.
     */
    private String[] temp_how_to_use = null;
    private Activity activity;
    /**
     * The initialiser runs before onCreate, but the field is only used from onCreate on.
     */
    private Context context = this;
    /**
     * Holds only the extracted video id, and is empty when there is none; playVideo passes it on
     * as is.
     */
    String videoUrl;
    private Product product;
    /**
     * Bearer header value. It is rebuilt from the session in onCreate, in onResume and before the
     * voucher check, so a sign-in made on another screen is picked up.
     */
    private String auth_token;
    HotFavoritesAdapter mHotFavoritesAdapter;

    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi", "SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the window and the views inflated
        // afterwards use it.
        this.setTheme(R.style.AppThemeWhite);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_detail);
        // Locked to portrait, so turning the device does not recreate the screen in another
        // layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every @BindView field is null until this line, so binding must come after setContentView
        // and before any view is touched.
        ButterKnife.bind(this);
        activity = this;
        alerts = new Alerts();
        setSupportActionBar(mToolBar);
        // Starts in the collapsed look: a transparent status bar with the banner drawn beneath it.
        changeStatusBarColor();
        // Keeps the toolbar drawn above the bottom sheet, which would otherwise cover it.
        mAppBar.bringToFront();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        // Session values are read once here; onResume reads the token and the language again.
        userSeassion = new UserSeassion(context);
        currentLocale = userSeassion.getAppLanaguage();
        LanguageID = userSeassion.getAppLanguageID();
        downloadData = new DownloadData(context, this);
        auth_token = "bearer " + userSeassion.getoldToken();
        // The dialog has no title bar; that feature must be requested on its window before
        // setContentView is called on it.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        setupMenu();
        downloadData.get_device_zone();

        // The heart, share and cart sit in the toolbar.
        btnfav = findViewById(R.id.btn_fav);
        share = findViewById(R.id.btn_share);
        cart = findViewById(R.id.btn_cart);
        textCartItemCount = findViewById(R.id.cart_count);
        // The heart toggles the wish list locally and redraws at once from the local list, before
        // the server answers. Signed-out users are sent to login instead.
        btnfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSeassion.checkLogin()) {
                    saveFavouriteItem();
                    showFavButton();
                } else {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.putExtra("fav", 100);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTheContent();
            }
        });
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only signed-in users reach the cart; the others get the same login gate as the
                // heart.
                if (userSeassion.checkLogin()) {
                    startActivity(new Intent(context, ShoppingCartActivity.class));
                } else {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.putExtra("fav", 100);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });

        RvPackageOption.setLayoutManager(new LinearLayoutManager(context));
        RvWhatToExpect.setLayoutManager(new LinearLayoutManager(context));

        // The scroll view itself is the bottom sheet. Setting the default height before forcing
        // the collapsed state makes the sheet start at 340 dp.
        mBottomSheetBehavior = BottomSheetBehavior.from(scrollerView);
        setSheetDefaultHeight(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The callback restyles the toolbar for the two resting states; onSlide is left empty, so
        // nothing changes while the sheet moves.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setSheetDefaultHeight(false);
                    changeStatusBarColor();
                    // Collapsed over the banner: the app bar fades to transparent and the icons
                    // turn white so they stay visible on the image.
                    animateAppBar(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.transparent));
                    // The shadow is set 540 ms later, after the 500 ms colour animation has ended,
                    // so the animation's last frame does not paint over it.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAppBar.setBackground(getResources().getDrawable(R.drawable.shadow_bar));
                        }
                    }, 540);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
                    share.setImageDrawable(getResources().getDrawable(R.drawable.share_white));
                    // The heart icon depends on the sheet state, so it is redrawn on each change.
                    showFavButton();
                    // The sheet's content goes back to its top whenever the sheet collapses or
                    // starts being dragged.
                    scrollTop();
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Fully expanded: the app bar fades to white with dark icons.
                    animateAppBar(getResources().getColor(R.color.transparent), getResources().getColor(R.color.colorWhite));
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left);
                    changeStatusBarColorWhite();
                    share.setImageDrawable(getResources().getDrawable(R.drawable.share_gray));
                    showFavButton();
                }
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    scrollTop();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Without a product there is nothing to show, so the screen closes before any section
        // listener is set.
        Intent i = getIntent();
        if (i != null) {
            product = i.getParcelableExtra(Constant.KEY_PRODUCT);
        }
        if (product != null) {
            displayProduct();
            // The shimmer runs until the similar-products reply reaches showSimilarProducts.
            mShimmerViewTop20.startShimmerAnimation();
            downloadData.getYouMayAlsoLikeResult(auth_token, LanguageID, product.Id);
            // Lists hand the product on without its weekly hours; they are fetched by id.
            if ((product.openingHours == null || product.openingHours.isEmpty()) && product.Id != null) {
                ArrayList<ProductID> ids = new ArrayList<>();
                ProductID productID = new ProductID();
                productID.ProductId = product.Id;
                ids.add(productID);
                // Appended, so the map's hours in the same list stay.
                downloadData.getOpeningHours(auth_token, ids, true);
            }
        } else {
            finish();
            return;
        }

        // All four sections start closed, so the arrows' 0° resting rotation matches the collapsed
        // state.
        expandableLayout1.collapse();
        expandableLayout2.collapse();
        expandableLayout3.collapse();
        expandableLayout4.collapse();
        // Each arrow follows the open and close events of its own section only.
        setRotateListener(expandableLayout1, mBtnPackageOption);
        setRotateListener(expandableLayout2, mBtnHowToUse);
        setRotateListener(expandableLayout3, mBtnValidity);
        setRotateListener(expandableLayout4, mBtnOpeningHours);
        layoutPackageOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout1);
            }
        });
        layoutHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout2);
            }
        });
        layoutValidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout3);
            }
        });
        layoutOpeningHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(expandableLayout4);
            }
        });
        // mBottomSheetBehavior is set by now, so showFavButton can read the sheet state to pick
        // the icon.
        showFavButton();
        scrollerView.smoothScrollBy(0, 0);
    }

    /**
     * Fills every section from the product. A section with nothing to show is hidden, and so are
     * the dividers that would then separate nothing.
     */
    private void displayProduct() {
        // The same placeholder and error image serve both the banner and the partner logo.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_banner_mobile);
        options.error(R.drawable.default_banner_mobile);
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(product.ImageUrl)
                .into(mImgBanner);

        showPrice();
        mTxtTitle.setText(product.Name != null ? product.Name : "");
        if (product.SubTitle != null && !product.SubTitle.isEmpty()) {
            mTxtSubTitle.setText(product.SubTitle);
        } else {
            mTxtSubTitle.setVisibility(View.GONE);
        }

        // Example: Rate 4.26 shows 4.3 and sets the bar to 4.3, because the bar reads back the
        // formatted text; a ReviewCount of 12 shows (12).
        mTxtRating.setText(String.format(Locale.ENGLISH, "%.1f", product.Rate));
        mRatingBar.setRating(Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", product.Rate)));
        mTxtRatingCount.setText("(" + String.format(Locale.ENGLISH, "%.0f", product.ReviewCount) + ")");

        mTxtAvailable.setText(availability());
        // Boolean.TRUE.equals treats a null flag as false, so a missing value hides the badge.
        mBtnInstant.setVisibility(Boolean.TRUE.equals(product.IsInstantConfirmation) ? View.VISIBLE : View.GONE);
        if (product.Duration != null && !product.Duration.isEmpty()) {
            mTxtDuration.setText(getResources().getString(R.string.duration) + product.Duration);
        } else {
            mTxtDuration.setText(getResources().getString(R.string.duration_nfull_day));
        }

        // Description: a link in it opens through openLink; long text folds behind "read more".
        String text = product.Description != null ? product.Description : "";
        mTxtDescription.setText(Html.fromHtml(text.replace("&nbsp;<div><br></div><div>", "<br>")));
        mTxtDescription.setLineSpacing(1, 1.25f);
        txtReadMore.setVisibility(View.GONE);
        txtReadLess.setVisibility(View.GONE);
        // The line count is known only after layout, so the check is posted; before layout
        // getLineCount returns 0 and the text would never fold.
        mTxtDescription.post(new Runnable() {
            @Override
            public void run() {
                if (mTxtDescription != null && mTxtDescription.getLineCount() > DESCRIPTION_LINES) {
                    readLess();
                }
            }
        });

        // Recommended by a partner
        if (product.PartnerName != null && !product.PartnerName.isEmpty()) {
            liPartner.setVisibility(View.VISIBLE);
            lblRecommendedBy.setVisibility(View.VISIBLE);
            lblRecommendedBy.setText(getResources().getString(R.string.recommended_by) + " " + product.PartnerName);
            Glide.with(context).setDefaultRequestOptions(options).load(product.PartnerImage).into(imgRecommendedBy);
            // Without a partner web address the block is still shown, but tapping it does nothing.
            if (product.PartnerWebUrl != null && !product.PartnerWebUrl.isEmpty()) {
                liPartner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPartnerPage(product.PartnerWebUrl, product.PartnerName);
                    }
                });
            }
        } else {
            liPartner.setVisibility(View.GONE);
            lblRecommendedBy.setVisibility(View.GONE);
        }

        // What to expect
        if (product.WhatToExpectList != null && product.WhatToExpectList.size() > 0) {
            // Nested scrolling is switched off so that the list moves with the sheet instead of
            // scrolling on its own.
            RvWhatToExpect.setNestedScrollingEnabled(false);
            RvWhatToExpect.setAdapter(new WhatToExpectAdapter(context, product.WhatToExpectList));
        } else {
            liWhatToExpect.setVisibility(View.GONE);
            lblWhatToExpect.setVisibility(View.GONE);
        }

        // hiddenNotes counts the two hidden note blocks (important info and tips), and
        // hiddenSections counts the four hidden groups. The last step uses both to decide which
        // dividers to drop.
        int hiddenNotes = 0;
        int hiddenSections = 0;

        // Important information
        if (product.ImportantInfo != null && !product.ImportantInfo.isEmpty()) {
            txtImportantInfo.setHtml(product.ImportantInfo);
            txtImportantInfo.setMovementMethod(LinkMovementMethod.getInstance());
            txtImportantInfo.setLineSpacing(1, 1.5f);
        } else {
            hiddenNotes += 1;
            liImportantNote.setVisibility(View.GONE);
            lblImportantNote.setVisibility(View.GONE);
            layoutImportantNote.setVisibility(View.GONE);
        }

        // Additional tips
        if (product.AdditionalTips != null && !product.AdditionalTips.isEmpty()) {
            txt_additional_tips.setText(Html.fromHtml(product.AdditionalTips));
            txt_additional_tips.setMovementMethod(LinkMovementMethod.getInstance());
            txt_additional_tips.setLineSpacing(1, 1.5f);
        } else {
            hiddenNotes += 1;
            liAdditionalTips.setVisibility(View.GONE);
            layoutAdditionalTips.setVisibility(View.GONE);
            lblAdditionalTips.setVisibility(View.GONE);
        }

        // How to use the voucher: one bulleted row per <li>; a row with a link opens it.
        if (product.HowToUseVoucher != null && !product.HowToUseVoucher.isEmpty()) {
            // Example: <ul><li>A</li><li>B</li></ul> splits into three fragments. The first, <ul>,
            // has no visible text, so row 0 stays empty while rows 1 and 2 show A and B.
            temp_how_to_use = product.HowToUseVoucher.split("<li>");
            for (int i1 = 0; i1 < temp_how_to_use.length; i1++) {
                String line = temp_how_to_use[i1];
                String lines = removeHtml(line);
                TableRow row = new TableRow(this);
                TableLayout.LayoutParams params_row = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
                row.setLayoutParams(new TableRow.LayoutParams(params_row));

                TextView tv = new TextView(this);
                tv.setText("\u2022");
                tv.setTextAppearance(context, R.style.ExpandLayoutTextBulletin);

                TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1);
                TextView tv1 = new TextView(this);
                params1.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                tv1.setLayoutParams(params1);
                tv1.setText(Html.fromHtml(line));
                // A tap goes to onClick, which uses the id and the hint set below to find the
                // row's links.
                tv1.setOnClickListener(this);
                tv1.setId(i1);
                tv1.setHint(Constant.TYPE_HOW_TO_USE);
                tv1.setTextAppearance(context, R.style.ExpandLayoutTextBulletin);
                tv1.setLineSpacing(1, 1.50f);
                // A fragment with no visible text leaves an empty row, which still keeps its
                // index.
                if (lines.trim().length() > 0) {
                    row.addView(tv);
                    row.addView(tv1);
                }
                // Row i1 always lines up with temp_how_to_use[i1], so the id indexes back.
                TbHowUseVoucher.addView(row, i1);
            }
        } else {
            hiddenSections += 1;
            viewHowToUse.setVisibility(View.GONE);
            layoutHowToUse.setVisibility(View.GONE);
        }

        // Validity and cancellation
        if (product.ValidityAndCancellation != null && !product.ValidityAndCancellation.isEmpty()) {
            mTxtValidity.setText(Html.fromHtml(product.ValidityAndCancellation));
            mTxtValidity.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtValidity.setLineSpacing(1, 1.5f);
        } else {
            hiddenSections += 1;
            layoutValidity.setVisibility(View.GONE);
            viewValidity.setVisibility(View.GONE);
        }

        // Package options
        if (product.PackageOptionList != null && product.PackageOptionList.size() > 0) {
            RvPackageOption.setNestedScrollingEnabled(false);
            RvPackageOption.setAdapter(new PackageOptionAdapter(context, product.PackageOptionList));
            viewPackgeOption.setVisibility(View.VISIBLE);
        } else {
            hiddenSections += 1;
            layoutPackageOption.setVisibility(View.GONE);
            viewPackgeOption.setVisibility(View.GONE);
        }

        // A ticket is booked: its details fold into the expandable sections and the book bar
        // shows. A place only lists its hours, address and website.
        boolean isTicket = Boolean.TRUE.equals(product.IsTicket);
        mLlIsTicket.setVisibility(isTicket ? View.VISIBLE : View.GONE);
        mRlAddToCart.setVisibility(isTicket ? View.VISIBLE : View.GONE);
        liExpandLayout.setVisibility(isTicket ? View.VISIBLE : View.GONE);
        liNonTicket.setVisibility(isTicket ? View.GONE : View.VISIBLE);

        // Video
        mVideoView.setVisibility(View.GONE);
        mPlayStatus.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        videoUrl = "";
        // videoUrl stays empty when no id can be taken from the address, and that hides the play
        // button below.
        if (product.ProductVideoURL != null && !product.ProductVideoURL.isEmpty()) {
            String id = extractYoutubeId(product.ProductVideoURL);
            if (id != null) {
                videoUrl = id;
            }
        }
        mPlay.setVisibility(videoUrl.isEmpty() ? View.GONE : View.VISIBLE);

        // Reviews
        if (product.reviews != null && product.reviews.size() > 0) {
            initReviews(product.reviews);
            all_reviews.setVisibility(View.VISIBLE);
        } else {
            liReviews.setVisibility(View.GONE);
            all_reviews.setVisibility(View.GONE);
        }

        // The check below decides again about the opening-hours group, from the same fields plus
        // the address and website, so a place with only an address still shows the group.
        showOpeningHours();

        if (product.Address != null && !product.Address.isEmpty()) {
            liNunTiAddress.setVisibility(View.VISIBLE);
            txtNunTiAddress.setText(product.Address);
            liAddress.setVisibility(View.VISIBLE);
            txt_address.setText(product.Address);
            txt_address.setLineSpacing(1, 1.5f);
        } else {
            liNunTiAddress.setVisibility(View.GONE);
            liAddress.setVisibility(View.GONE);
        }

        if (product.Web != null && !product.Web.isEmpty()) {
            liWebsite.setVisibility(View.VISIBLE);
            txt_web_site.setText(product.Web);
            txt_web_site.setPaintFlags(txt_web_site.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            li_nun_ti_web.setVisibility(View.VISIBLE);
            txt_nun_ti_web.setText(product.Web);
            txt_nun_ti_web.setPaintFlags(txt_nun_ti_web.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            li_nun_ti_web.setVisibility(View.GONE);
            liWebsite.setVisibility(View.GONE);
        }

        // The opening-hours group also holds the address and website, so it is hidden only when
        // all four are empty.
        if (isEmpty(product.ProductOpeningHours) && (product.openingHours == null || product.openingHours.isEmpty())
                && isEmpty(product.Address) && isEmpty(product.Web)) {
            hiddenSections += 1;
            layoutOpeningHours.setVisibility(View.GONE);
            viewOpeningHours.setVisibility(View.GONE);
        } else {
            layoutOpeningHours.setVisibility(View.VISIBLE);
            viewOpeningHours.setVisibility(View.VISIBLE);
        }

        // With all four groups gone there is nothing left for the dividers to separate. With two
        // or more groups hidden and both note blocks hidden, only the top divider is dropped.
        if (hiddenSections == 4) {
            viewTop.setVisibility(View.GONE);
            viewOpeningHours.setVisibility(View.GONE);
        } else if (hiddenSections > 1 && hiddenNotes == 2) {
            viewTop.setVisibility(View.GONE);
        }
    }

    /**
     * Null and empty count the same.
     */
    private boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * A free voucher shows its price remark. Other products show both prices in the profile's
     * currency: SGD with one decimal, any other currency in whole units.
     */
    private void showPrice() {
        if (Boolean.TRUE.equals(product.IsFreeVoucher)) {
            mOriginalPrice.setText("");
            // A literal backslash followed by n in the remark becomes a space.
            mTxtTodayPrice.setText(product.PriceRemarks != null ? product.PriceRemarks.replace("\\n", " ") : "");
        } else {
            User profile = userSeassion.getProfile();
            // The profile stores its exchange rate as text. It is parsed here and passed with each
            // price to CurrencyConveter.newPrice.
            Double rate = Double.parseDouble(profile.getUserCurrencyEx());
            CurrencyConveter currencyConveter = new CurrencyConveter();
            Double originalPrice = currencyConveter.newPrice(product.RetailPrice, rate);
            Double todayPrice = currencyConveter.newPrice(product.SellingPrice, rate);
            String userCurrency = profile.getUserCurrency();
            // Example: 12.34 in SGD shows SGD 12.3, and 1234.5 in another currency shows 1235,
            // since String.format rounds half up.
            String format = userCurrency.equals("SGD") ? "%.1f" : "%.0f";
            mOriginalPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, format, originalPrice));
            mTxtTodayPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, format, todayPrice));
            mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * The first day from today that is not a block date: today, tomorrow, or "available from" that
     * day.
     */
    private String availability() {
        // Locale.US keeps the digits ASCII, so that today's text can match the date part of the
        // block dates.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ArrayList<String> blocked = new ArrayList<>();
        if (product.BlockDates != null) {
            for (BlockDate date : product.BlockDates) {
                if (date.BlockDate != null) {
                    // Only the part before T is kept, so the time of the block date plays no part.
                    blocked.add(date.BlockDate.split("T")[0]);
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        int days = 0;
        // Example: when today and tomorrow are both blocked, the loop stops with days = 2 and the
        // text names the day after tomorrow. When today is free, days stays 0.
        while (blocked.contains(formatter.format(calendar.getTime()))) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            days++;
        }
        if (days == 0) {
            return getString(R.string.available_today);
        } else if (days == 1) {
            return getString(R.string.available_tomorrow);
        }
        return getString(R.string.available_from) + " " + new SimpleDateFormat("MMM dd", Locale.US).format(calendar.getTime());
    }

    /**
     * The product's own hours text when it has one, and the weekly plan, one line a day, when its
     * opening hours are known.
     */
    private void showOpeningHours() {
        boolean hasText = !isEmpty(product.ProductOpeningHours);
        mTxtOpeningHours.setText(hasText ? product.ProductOpeningHours : "");
        txtNunTiOpeningHoursDetails.setText(hasText ? product.ProductOpeningHours : "");
        mTxtOpeningHours.setVisibility(hasText ? View.VISIBLE : View.GONE);
        txtNunTiOpeningHoursDetails.setVisibility(hasText ? View.VISIBLE : View.GONE);

        ArrayList<String> weeklyPlan = new ArrayList<>();
        if (product.openingHours != null) {
            // Days keep the order in which they first appear. Example: entries for days A, B, A
            // give two lines, A with both of its ranges, then B.
            ArrayList<String> days = new ArrayList<>();
            for (OpeningHours hours : product.openingHours) {
                if (hours.Day != null && !days.contains(hours.Day)) {
                    days.add(hours.Day);
                }
            }
            for (String day : days) {
                ArrayList<OpeningHours> ofDay = new ArrayList<>();
                for (OpeningHours hours : product.openingHours) {
                    if (day.equals(hours.Day)) {
                        ofDay.add(hours);
                    }
                }
                // trim removes the newline that formatOpeningHours appends.
                weeklyPlan.add(formatOpeningHours(ofDay).trim());
            }
        }
        // Each call gives both lists new adapters, so the call after the hours download replaces
        // the earlier, empty plan.
        RecyclerView rvOpeningHours = findViewById(R.id.rv_opening_hours);
        RecyclerView rvNunTiOpeningHours = findViewById(R.id.rv_nun_ti_opening_hours);
        rvOpeningHours.setLayoutManager(new LinearLayoutManager(context));
        rvNunTiOpeningHours.setLayoutManager(new LinearLayoutManager(context));
        rvOpeningHours.setNestedScrollingEnabled(false);
        rvNunTiOpeningHours.setNestedScrollingEnabled(false);
        rvOpeningHours.setAdapter(new OpeningHoursAdapter(context, weeklyPlan));
        // Both adapters share the same list instance.
        rvNunTiOpeningHours.setAdapter(new OpeningHoursAdapter(context, weeklyPlan));

        boolean hasHours = hasText || weeklyPlan.size() > 0;
        liOpeningHours.setVisibility(hasHours ? View.VISIBLE : View.GONE);
        liNunOpeningHours.setVisibility(hasHours ? View.VISIBLE : View.GONE);
        // For a ticket whose hours arrive after displayProduct, this shows the group again after
        // displayProduct hid it.
        if (hasHours && Boolean.TRUE.equals(product.IsTicket)) {
            layoutOpeningHours.setVisibility(View.VISIBLE);
            viewOpeningHours.setVisibility(View.VISIBLE);
        }
    }

    //    This method will format the opening hours details
    public String formatOpeningHours(ArrayList<OpeningHours> openingHoursArrayList) {
        // The caller passes entries of one day. The label comes from the last entry read, and the
        // ranges are joined with commas, so two entries give "<start> - <end>, <start> - <end>".
        // An empty list gives " : " followed by a newline.
        String timings = "";
        String day = "";
        for (int i = 0; i < openingHoursArrayList.size(); i++) {
            OpeningHours oh = openingHoursArrayList.get(i);
            day = FormatDay(oh.Day);

            // A 24-hour entry replaces any ranges already collected and ends the loop.
            if (Boolean.TRUE.equals(oh.IsOpen24Hours)) {
                timings = getString(R.string.txt_open_24_hours);
                break;
            }

            // Both times go through the shared WifiDetailActivity helpers: getTime first, then
            // get24TimeTo12 for the 12-hour text.
            String StartTime = get24TimeTo12(getTime(oh.StartTime));
            String EndTime = get24TimeTo12(getTime(oh.EndTime));
            timings += (i == 0 ? "" : ", ") + StartTime + " - " + EndTime;
        }
        return day + " : " + timings + "\n";
    }

    /**
     * Strips markup only well enough to test whether a list fragment has visible text.
     */
    private String removeHtml(String str) {
        // Example: "<b>Show</b> the code" becomes " Show  the code" and is then trimmed. The
        // caller only checks whether anything is left.
        return str.replaceAll("<(.*?)\\>", " ") //Removes all items in brackets
                .replaceAll("<(.*?)\\\n", " ")
                .replaceFirst("(.*?)\\>", " ")//Removes anything before a leftover closing bracket
                .replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "")
                .trim();
    }

    private void openPartnerPage(String url, String title) {
        // Every link opened inside the app goes through PartnerActivity, with the address and a
        // title as extras.
        Intent in = new Intent(context, PartnerActivity.class);
        in.putExtra("url", url);
        in.putExtra("title", title);
        startActivity(in);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.txt_nun_ti_web)
    public void openNunTicketUrl() {
        // Both website labels open the same page, titled with the product name.
        openPartnerPage(product.Web, product.Name);
    }

    @OnClick(R.id.txt_web_site)
    public void openUrl() {
        openPartnerPage(product.Web, product.Name);
    }

    /**
     * A tap on the description opens its first link, if it has one.
     */
    @OnClick(R.id.txt_description)
    public void openLink() {
        if (product == null || product.Description == null) {
            return;
        }
        // Links are searched in the raw HTML, so an address inside an href counts as well as
        // visible text.
        ArrayList<String> web = pullLinks(product.Description);
        if (web.size() > 0) {
            openPartnerPage(web.get(0), product.Name);
        }
    }

    @OnClick(R.id.txt_read_more)
    public void readMore() {
        // Integer.MAX_VALUE lifts the line limit completely.
        mTxtDescription.setMaxLines(Integer.MAX_VALUE);
        txtReadMore.setVisibility(View.GONE);
        txtReadLess.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txt_read_less)
    public void readLess() {
        mTxtDescription.setMaxLines(DESCRIPTION_LINES);
        txtReadLess.setVisibility(View.GONE);
        txtReadMore.setVisibility(View.VISIBLE);
    }

    /**
     * Builds and connects a GoogleApiClient, makes sure location is on, then opens the route to
     * the product in a maps app.
     */
    @OnClick(R.id.btn_derection)
    public void goDirection() {
        // Each tap builds a fresh high-accuracy request, and the settings check asks whether that
        // accuracy can be given.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();

        // Both location permissions must be held. Otherwise the user is prompted, and the check
        // carries on from onRequestPermissionsResult.
        if (checkPermission()) {
            PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi
                    .checkLocationSettings(mGoogleApiClient, new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build());
            pendingResult.setResultCallback(mResultCallbackFromSettings);
        } else {
            requestPermission();
        }
    }

    @OnClick(R.id.btn_derection2)
    public void goDirectionclick() {
        // The second directions button behaves exactly like the first.
        goDirection();
    }

    /**
     * A geo: address with the product's coordinates and name; any maps app may answer it.
     */
    private void openDirections() {
        if (product.Latitude == null || product.Longitude == null) {
            alerts.showWarning(scrollerView, getString(R.string.not_a_valid_url));
            return;
        }
        // Example: latitude 1.3 and longitude 103.8 give geo:1.3,103.8?q=1.3,103.8(Name), with the
        // name URI-encoded so spaces and brackets survive.
        String coordinates = product.Latitude + "," + product.Longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + coordinates + "?q=" + coordinates + "(" + Uri.encode(product.Name) + ")"));
        // ActivityNotFoundException means no installed app handles geo addresses.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            alerts.showWarning(scrollerView, getString(R.string.not_a_valid_url));
        }
    }

    public boolean checkPermission() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(PlaceDetailActivity.this, new String[]
                {
                        ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION
                }, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two permissions were asked for, so two results are needed; a cancelled prompt returns an
        // empty array and is ignored.
        if (requestCode == RequestPermissionCode && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Carries on with the settings check that goDirection skipped; mGoogleApiClient
                // and mLocationRequest were both built there before the prompt.
                PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi
                        .checkLocationSettings(mGoogleApiClient, new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build());
                pendingResult.setResultCallback(mResultCallbackFromSettings);
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The location switch answers REQUEST_CHECK_SETTINGS. A booking finished further on answers
     * RESULT_OK, which closes this screen as well.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                openDirections();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    @OnClick(R.id.all_reviews)
    public void showAllReviews() {
        Intent accomodationReviews = new Intent(context, ReviewsActivity.class);
        // The whole product travels in the intent, just as it arrived here.
        accomodationReviews.putExtra(Constant.KEY_PRODUCT, product);
        startActivity(accomodationReviews);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @OnClick(R.id.play)
    public void playVideo() {
        if (videoUrl == null || videoUrl.isEmpty()) {
            alerts.showWarning(scrollerView, getString(R.string.not_a_valid_url));
        } else {
            Intent intent = new Intent(this, YoutubeVideoActivity.class);
            // The extra carries the video id, not a full address.
            intent.putExtra("youtubeUrlId", videoUrl);
            startActivity(intent);
        }
    }

    /**
     * Guests and signed-out users go through the login gate, which goes on to the booking date.
     * A signed-in user books a ticket on SelectBookingDateActivity; a free voucher is first checked
     * with the server and then picked on CalendarBookingActivity.
     */
    @OnClick(R.id.btn_add_to_cart)
    public void addToCart() {
        boolean isFreeVoucher = Boolean.TRUE.equals(product.IsFreeVoucher);
        // A guest session counts as signed out here, even when checkLogin holds.
        if (userSeassion.checkGuestLogin() || !userSeassion.checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            if (isFreeVoucher) {
                // The gate's "add_to_cart" leads to the paid booking, so a voucher comes back
                // here after the login.
                intent.putExtra("fav", 100);
            } else {
                intent.putExtra("previous_activity", "add_to_cart");
                intent.putExtra(Constant.KEY_PRODUCT, product);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        } else if (isFreeVoucher) {
            // The voucher check uses the first option of the first package, or an empty id when
            // there is none.
            String packageOptionsId = "";
            if (product.PackageOptionList != null && product.PackageOptionList.size() > 0
                    && product.PackageOptionList.get(0).packageOptions != null
                    && product.PackageOptionList.get(0).packageOptions.size() > 0) {
                packageOptionsId = product.PackageOptionList.get(0).packageOptions.get(0).id;
            }
            // The dialog stays up until onTaskCompleted receives free_voucher_status and calls
            // openFreeVoucherBooking.
            dialog.show();
            auth_token = "bearer " + userSeassion.getoldToken();
            downloadData.getFreeVoucherStatus(auth_token, packageOptionsId);
        } else {
            Intent intent = new Intent(this, SelectBookingDateActivity.class);
            intent.putExtra(Constant.KEY_PRODUCT, product);
            // Started for a result, so that a finished booking can close this screen through
            // onActivityResult.
            startActivityForResult(intent, REQUEST_BOOKING);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    private void openFreeVoucherBooking() {
        // Reads the shared status stored by the voucher check. If the voucher is available, the
        // calendar opens; otherwise the server's message is shown, if any; with neither, nothing
        // happens.
        if (DataController.userWiceFreeVoucherStatus != null && Boolean.TRUE.equals(DataController.userWiceFreeVoucherStatus.Availablity)) {
            Intent intent = new Intent(this, CalendarBookingActivity.class);
            intent.putExtra(Constant.KEY_PRODUCT, product);
            startActivityForResult(intent, REQUEST_BOOKING);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else if (DataController.userWiceFreeVoucherStatus != null && DataController.userWiceFreeVoucherStatus.Message != null) {
            alerts.showInfo(fav_parent, DataController.userWiceFreeVoucherStatus.Message);
        }
    }

    @OnClick(R.id.fab_menu_cat)
    public void onClickFabMenu() {
        // The menu is built once in setupMenu and only opened here.
        navigationMenu.open();
    }

    /** The menu sheet; its map entry opens the map and closes this screen. */
    private void setupMenu() {
        navigationMenu = new NavigationMenu(this, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(context, MapActivity.class));
                finish();
            }
        });
    }

    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Animates the view's rotation property over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * The arrow turns 180° on opening and back to 0° on closing.
     */
    private void setRotateListener(ExpandableRelativeLayout layout, final View arrow) {
        layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                // onPreOpen and onPreClose fire as the section starts to move, so the arrow turns
                // together with it.
                createRotateAnimator(arrow, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(arrow, 180f, 0f).start();
            }
        });
    }

    /**
     * Behaves like an accordion: every open section is collapsed before the tapped one toggles.
     */
    private void onClickButton(final ExpandableRelativeLayout expandableLayout) {
        // Read before the checks below collapse the section. Example: tapping open section 2
        // closes it and leaves all four closed; tapping closed section 3 while 2 is open closes 2
        // and opens 3.
        boolean wasExpanded = expandableLayout.isExpanded();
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
        if (!wasExpanded) {
            expandableLayout.toggle();
        }
        // Scrolls the group's top into view after the change.
        scrollerView.smoothScrollTo(0, liExpandLayout.getTop());
    }

    private void setYouMayAlsoLikeAdapter(ArrayList<Product> productArrayList) {
        mRecyclerHotFavour.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerHotFavour.setLayoutManager(manager);
        // Each reply builds a new adapter, which replaces the one before it.
        mHotFavoritesAdapter = new HotFavoritesAdapter(this, productArrayList, 10, this, false, this);
        mRecyclerHotFavour.setAdapter(mHotFavoritesAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerHotFavour);
    }

    /**
     * The similar products without this one; nothing to show hides the section.
     */
    private void showSimilarProducts() {
        // The shimmer stops even when nothing similar is left to show.
        mShimmerViewTop20.stopShimmerAnimation();
        mShimmerViewTop20.setVisibility(View.GONE);
        ArrayList<Product> similarProducts = new ArrayList<>();
        if (DataController.youMayAlsoLikeArrayList != null) {
            for (Product item : DataController.youMayAlsoLikeArrayList) {
                // Items without an Id are dropped, along with this product itself.
                if (item.Id != null && !item.Id.equals(product.Id)) {
                    similarProducts.add(item);
                }
            }
        }
        if (similarProducts.size() > 0) {
            mliSimilar.setVisibility(View.VISIBLE);
            mLblSimilarText.setVisibility(View.VISIBLE);
            setYouMayAlsoLikeAdapter(similarProducts);
        } else {
            mliSimilar.setVisibility(View.GONE);
            mLblSimilarText.setVisibility(View.GONE);
        }
    }

    private void initReviews(List<Review> reviewArrayList) {
        mRvReview.setNestedScrollingEnabled(false);
        // Reviews scroll sideways and settle on the nearest card through the snap helper.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvReview.setLayoutManager(manager);
        mRvReview.setAdapter(new ReviewsAdapter(this, reviewArrayList, 13));
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRvReview);
    }

    //    This method will show fav button
    public void showFavButton() {
        if (btnfav == null || product == null) {
            return;
        }
        boolean liked = false;
        // Liked is decided from the shared local wish list, which saveFavouriteItem and
        // validateFavItem change before the server answers.
        for (WishListID wishListID : DataController.WishListDataList) {
            if (product.Id != null && product.Id.equals(wishListID.ProductId)) {
                liked = true;
                break;
            }
        }
        // Four icons in all: liked or not, each drawn one way for the expanded white bar and
        // another for the collapsed banner.
        boolean expanded = mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
        if (liked) {
            btnfav.setImageDrawable(getResources().getDrawable(expanded ? R.drawable.like_black : R.drawable.like));
        } else {
            btnfav.setImageDrawable(getResources().getDrawable(expanded ? R.drawable.outline_heart : R.drawable.unlike));
        }
    }

    //    This method will call for saving favorite item
    public void saveFavouriteItem() {
        // validateFavItem removes the entry and returns true when the product is already liked, so
        // together the two methods toggle: one call either adds or removes, never both.
        if (!validateFavItem()) {
            WishListID wishListID = new WishListID();
            wishListID.ProductId = product.Id;
            DataController.WishListDataList.add(wishListID);
            dialog.show();
            // The local entry is added before the request; true is passed when adding, and
            // validateFavItem passes false when removing.
            downloadData.saveWishList(auth_token, "", product.Id, true);
        }
    }

    //    This method removes the product from the wish list when it is there
    public boolean validateFavItem() {
        for (int i = 0; i < DataController.WishListDataList.size(); i++) {
            // product.Id has to be non-null here; only the first matching entry is removed.
            if (product.Id.equals(DataController.WishListDataList.get(i).ProductId)) {
                DataController.WishListDataList.remove(i);
                dialog.show();
                downloadData.saveWishList(auth_token, "", product.Id, false);
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is shared when the product has no Id. The short link is created asynchronously, and
     * the chooser opens only if link creation succeeds.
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

            // The listener runs later. The intent is final so that the callback can put the link
            // into it and start the chooser; when an error comes back, nothing is shown.
            universalObject.generateShortUrl(this, new LinkProperties(),
                    new Branch.BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            if (error == null) {
                                try {
                                    intent.putExtra(Intent.EXTRA_TEXT, url);
                                    startActivity(Intent.createChooser(intent, "Select an action"));
                                } catch (ActivityNotFoundException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    private void animateAppBar(int colorFrom, int colorTo) {
        // ArgbEvaluator blends each channel on its own, so a fade from transparent to white passes
        // through partly transparent whites.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mAppBar.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    //    This method will change the status bar color
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // LAYOUT_FULLSCREEN lets the banner draw under the transparent status bar, and
            // LAYOUT_STABLE keeps the insets steady while the flags change.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //    This method will change the status bar color
    private void changeStatusBarColorWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LIGHT_STATUS_BAR darkens the status icons for the white expanded bar. It needs API
            // 23, so older devices keep the previous flags. Collapsing calls changeStatusBarColor,
            // which sets the flags without it and so lightens the icons again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The progress dialog is closed first for every callback, whichever request finished.
     */
    @Override
    public void onTaskCompleted(String functionName) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The names are sent by DownloadData; any other name only closes the dialog.
        switch (functionName) {
            case "Favourite":
            case "update_wish_list":
                // The cart badge is refreshed along with the heart.
                setupBadge();
                showFavButton();
                break;
            case "similarProducts":
                showSimilarProducts();
                break;
            case "opening_ours_data":
                // Copies the fetched weekly hours for this product; when several entries match,
                // the last one wins. The request was made only when product.Id was set.
                for (ProductOpeningHours hours : DataController.productOpeningHours) {
                    if (product.Id.equals(hours.productId) && hours.openingHours != null) {
                        product.openingHours = hours.openingHours;
                    }
                }
                showOpeningHours();
                break;
            case "free_voucher_status":
                openFreeVoucherBooking();
                break;
            case "Search_data":
                displayProductData();
                break;
            default:
                break;
        }
    }

    private void setupBadge() {
        // Reloads the stored orders into the shared list even when there is no badge view, so
        // other readers also see fresh orders.
        DataController.ordHeds = new DsCart(context).getOrder();
        if (textCartItemCount == null) {
            return;
        }
        if (userSeassion.checkLogin() && DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
            // Example: 150 orders show 99.
            textCartItemCount.setText(String.valueOf(Math.min(DataController.ordHeds.size(), 99)));
            textCartItemCount.setVisibility(View.VISIBLE);
        } else {
            textCartItemCount.setVisibility(View.GONE);
        }
    }

    /**
     * The token is read again on every resume because the user may have signed in on LoginActivity
     * while this screen was paused. A new app language loads the product again in it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userSeassion = new UserSeassion(context);
        auth_token = "bearer " + userSeassion.getoldToken();
        setupBadge();
        showFavButton();
        if (fabMenu != null) {
            fabMenu.setEnabled(true);
        }
        // A changed language applies the new locale and reloads the product in it. The reply later
        // restarts the screen through displayProductData.
        if (currentLocale != null && !currentLocale.equals(userSeassion.getAppLanaguage())) {
            currentLocale = userSeassion.getAppLanaguage();
            LanguageID = userSeassion.getAppLanguageID();
            LocaleHelper.setLocale(this, currentLocale);
            getProductData();
        }
    }

    /**
     * The reply arrives as "Search_data" in onTaskCompleted, which restarts the screen with the
     * loaded product.
     */
    private void getProductData() {
        dialog.show();
        downloadData.GetProductByIdList(auth_token, LanguageID, product.Id);
    }

    /**
     * Restarts this screen with the freshly loaded product by reusing the launching intent and
     * replacing its product extra. The zero transitions make the swap without a visible animation.
     */
    private void displayProductData() {
        // When the reply left no product, the screen stays as it is in the old language.
        if (DataController.product != null) {
            Intent intent = getIntent();
            intent.putExtra(Constant.KEY_PRODUCT, DataController.product);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            // The client exists only if directions were requested at least once.
            mGoogleApiClient.disconnect();
        }
        // A newer screen may have replaced the static view, so it is cleared only while it is
        // still this screen's own.
        if (textCartItemCount != null && textCartItemCount == findViewById(R.id.cart_count)) {
            textCartItemCount = null;
        }
        super.onDestroy();
    }

    /**
     * Required by the implemented interfaces. Directions go on from the settings callback, not
     * from these methods.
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

    /**
     * A "v" query parameter wins. Without a query string, a URL containing "embed" or "youtu.be"
     * yields its last path segment. Anything else, or a URL that fails to parse, returns null.
     */
    protected static String extractYoutubeId(String url) {
        String id = null;
        try {
            // Example: a watch address whose query is v=abc&t=10 splits into v=abc and t=10 and
            // gives abc; when v appears more than once, the last value wins.
            String query = new URL(url).getQuery();
            if (query != null) {
                String[] param = query.split("&");
                for (String row : param) {
                    String[] param1 = row.split("=");
                    // A bare v with no value makes param1[1] throw inside the try, and the method
                    // returns whatever id it had found before that.
                    if (param1[0].equals("v")) {
                        id = param1[1];
                    }
                }
            } else {
                // An address ending in a slash gives an empty id, which displayProduct treats as
                // having no video.
                if (url.contains("embed")) {
                    id = url.substring(url.lastIndexOf("/") + 1);
                } else if (url.contains("youtu.be")) {
                    id = url.substring(url.lastIndexOf("/") + 1);
                }
            }
        } catch (Exception ex) {
            // A MalformedURLException from new URL, for example for a value without a scheme, ends
            // up here, and the method returns null.
            Log.e("Exception", ex.toString());
        }
        return id;
    }

    private void setSheetDefaultHeight(boolean showMap) {
        // showMap is passed on as the animation switch; onCreate and the collapse callback both
        // pass false, so the margin is set at once.
        mBottomSheetBehavior.setPeekHeight(getPixelsFromDPs(activity, BOTTOM_SHEET_DEF_HEIGHT));
        setMapLayoutMargin(MAP_DEF_DEF_MARGIN, showMap);
    }

    /**
     * Without animation the bottom margin is set at once. With animation it grows from 0 up to the
     * target over 1000 ms.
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
                    // Halfway through, interpolatedTime 0.5 gives half the target pixels; the
                    // margin grows from 0, not from its current value.
                    params.bottomMargin = (int) (newMarginInPixels * interpolatedTime);
                    mHeaderFrame.setLayoutParams(params);
                }
            };
            a.setDuration(1000);
            mHeaderFrame.startAnimation(a);
        }
    }

    private void scrollTop() {
        // Scrolls the sheet's content back to its top; the sheet's own position does not change.
        scrollerView.scrollTo(0, 0);
    }

    /**
     * Each how-to-use row carries its index as id and TYPE_HOW_TO_USE as hint; a tap opens the
     * first link in that row.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The cast means every view routed here must be a TextView. Only the rows built in
        // displayProduct carry the hint, so other views are ignored.
        CharSequence hint = ((TextView) view).getHint();
        // The bounds check keeps the id inside temp_how_to_use, whose indexes match the row ids.
        if (hint != null && hint.equals(Constant.TYPE_HOW_TO_USE) && temp_how_to_use != null && id >= 0 && id < temp_how_to_use.length) {
            ArrayList<String> web = pullLinks(temp_how_to_use[id]);
            if (web.size() > 0) {
                openPartnerPage(web.get(0), product.Name);
            }
        }
    }

    public ArrayList<String> pullLinks(String text) {
        ArrayList<String> links = new ArrayList<String>();
        // A match may start with "(" and must end with a letter, a digit or one of - + & @ # / % =
        // ~ _ ( ) |, so a trailing period, comma or colon is left out.
        String regex = "\\(?\\b(https?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        // Matches come back in text order; the callers use only the first.
        while (m.find()) {
            String urlStr = m.group();
            // A link written in brackets comes back without them; a link with only a closing
            // bracket keeps it.
            if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
                urlStr = urlStr.substring(1, urlStr.length() - 1);
            }
            links.add(urlStr);
        }
        return links;
    }
}

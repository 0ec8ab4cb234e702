/*
 * Drives the main screen from asynchronous DownloadData requests whose replies come back as task
 * names through onTaskCompleted, which reads the results out of DataController's static fields and
 * binds the matching part of the screen. The user's position and the search centre start at the
 * default coordinates, follow the last known device location, and feed loadMapData, which asks for
 * the first page of places, while loadProductData asks for later pages. Those pages go into
 * mNearbyList, which the horizontal list, the hidden pager and the map markers share by index, and
 * focusProduct keeps the three on the same place. Section routes wait in mPendingGoto until the
 * category reply arrives, and a token reply runs loadData again.
 */
package com.mirarex.travel.hotspot.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResNotification;
import com.mirarex.travel.hotspot.adapter.CustomPagerAdapter;
import com.mirarex.travel.hotspot.adapter.HotFavoritesAdapter;
import com.mirarex.travel.hotspot.adapter.LocalExperiencesAdapter;
import com.mirarex.travel.hotspot.adapter.MainCategoryAdapter;
import com.mirarex.travel.hotspot.adapter.NearbyPicksAdapter;
import com.mirarex.travel.hotspot.adapter.NeighbourhoodsAdapter;
import com.mirarex.travel.hotspot.adapter.OtherDestinationAdapter;
import com.mirarex.travel.hotspot.adapter.TravellerEssentialAdapter;
import com.mirarex.travel.hotspot.adapter.WhereToEatAdapter;
import com.mirarex.travel.hotspot.adapter.WhereToShopAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.CustomRecyclerView;
import com.mirarex.travel.hotspot.helper.NavigationMenu;
import com.mirarex.travel.hotspot.helper.PrefManager;
import com.mirarex.travel.hotspot.mifiReservation.ReserveHotspotActivity;
import com.mirarex.travel.hotspot.mifiReservation.ScanToConnectActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiDetailActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationListActivity;
import com.mirarex.travel.hotspot.model.Category;
import com.mirarex.travel.hotspot.model.CategoryListResult;
import com.mirarex.travel.hotspot.model.MapCategoryListResult;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductID;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.LoadNextProductData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClickById;
import com.mirarex.travel.hotspot.util.SliderAdapter;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen: the map with the places near the user (by map category), and the bottom sheet
 * with the nearby picks, the hot favourites and one section per main category.
 */
public class MapActivity extends BaseActivity implements OnTaskCompleted, RecyclerItemClickById, LoadNextProductData, OnMapReadyCallback {

    // Main category ids, the same ones InsiderGuidesActivity and the section adapters use.
    private static final String WELCOME_GIFTS = "59bad58c-89d5-465d-bcf3-7540bcce";
    private static final String ATTRACTIONS = "52890555-b4ec-4836-8dd7-3ad8ed13";
    private static final String LOCAL_EXPERIENCES = "94bb7b56-6ec8-4152-a5a4-2b35b1fe";
    private static final String WHERE_TO_EAT = "c8bcea64-5d05-4e23-a24b-3ad43df7";
    private static final String WHERE_TO_SHOP = "cb8d6436-428f-4bc7-9d6a-dbe4708e";
    private static final String NEIGHBOURHOODS = "a9274b0a-991d-49b5-ac34-4b54af61";
    /**
     * These ids are the cases bindSections switches on; a main category id matching none of them
     * is shown as an other destination.
     */
    private static final String TRAVELLER_ESSENTIALS = "a3321f24-8831-4ce3-a6e3-a64ffd17";

    // Used until the device reports its location.
    private static final double DEFAULT_LOCATION_LATITUDE = 1.3017234;
    private static final double DEFAULT_LOCATION_LONGITUDE = 103.8358933;
    /**
     * Compared case-insensitively with the stored country in onCreate; a missing or empty country
     * counts as home.
     */
    private static final String HOME_COUNTRY = "Singapore";
    /**
     * Sent as text as the radius argument of each map-location request in this class.
     */
    private static final String RADIUS = "5000";
    /**
     * Sent as the limit of each places request, for the first page and for later ones.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * The nearby adapters' type when no map category is selected; loadProductData turns it back
     * into an empty map category id.
     */
    private static final String ALL_PLACES = "all";
    /**
     * Used on the first camera move and when the device location arrives; focusing a place keeps
     * whatever zoom the map has.
     */
    private static final float MAP_ZOOM = 15f;

    @BindView(R.id.app_bar_map)
    AppBarLayout mAppBarMap;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.fab_restaurants)
    FloatingActionButton mFabEat;
    @BindView(R.id.fab_tea)
    FloatingActionButton mFabDrink;
    @BindView(R.id.fab_shopping)
    FloatingActionButton mFabShop;
    @BindView(R.id.fab_camera)
    FloatingActionButton mFabCamera;
    @BindView(R.id.fab_search)
    FloatingActionButton mSearch;
    @BindView(R.id.fab_menu)
    FloatingActionButton mMenu;
    @BindView(R.id.tap_action_layout)
    LinearLayout tapActionLayout;
    /**
     * The sheet whose BottomSheetBehavior onCreate takes; its expanded and collapsed states hide
     * and show the FAB row.
     */
    @BindView(R.id.bottom_sheet1)
    NestedScrollView bottomSheet;
    @BindView(R.id.fab_linearLayout)
    LinearLayout fab_li_layout;
    @BindView(R.id.picker_hot_favour)
    RecyclerView mRecyclerHotFavour;
    @BindView(R.id.recycler_attraction)
    RecyclerView mRecyclerAttraction;
    @BindView(R.id.recycler_welcome_gifts)
    RecyclerView mRecycler_welcome_gifts;
    @BindView(R.id.recycler_traveller)
    RecyclerView mRecyclerTraveller;
    @BindView(R.id.recycler_neighbourhoods)
    RecyclerView mRecyclerNeighbourhoods;
    @BindView(R.id.recycler_other_destination)
    RecyclerView mRecyclerOtherDestination;
    @BindView(R.id.recycler_local_experiences)
    RecyclerView mRecyclerLocalExperiences;
    @BindView(R.id.recycler_where_to_eat)
    RecyclerView mRecyclerWhereToEat;
    @BindView(R.id.recycler_shop)
    RecyclerView mRecyclerShop;
    @BindView(R.id.main_content_container)
    CoordinatorLayout mContainer;
    @BindView(R.id.layout_main)
    CoordinatorLayout mMainContainer;
    @BindView(R.id.map_frame)
    FrameLayout mMapFrame;
    @BindView(R.id.toolbar_custom)
    RelativeLayout mToolBarCustom;
    @BindView(R.id.rl_overseas)
    RelativeLayout mRlOverseas;
    @BindView(R.id.ll_near_by)
    LinearLayout mLlNearBy;
    @BindView(R.id.bottom_sheet_main_content)
    LinearLayout mBsMainLayout;
    /**
     * Horizontal list of the current places; it shares mNearbyList with viewpagerDump and the
     * markers.
     */
    @BindView(R.id.recycler_near_by_picks)
    CustomRecyclerView recycler_near_by_picks;
    /**
     * A pager over the same list as the nearby picks; selecting a page focuses that place
     * everywhere.
     */
    @BindView(R.id.viewpagerDump)
    ViewPager viewpagerDump;
    @BindView(R.id.heading_attraction)
    TextView mHeadingAttraction;
    @BindView(R.id.heading_welcome_gifts)
    TextView heading_welcome_gifts;
    @BindView(R.id.sub_welcome_gifts)
    TextView sub_welcome_gifts;
    @BindView(R.id.sub_attraction)
    TextView mSubAttraction;
    @BindView(R.id.heading_local_experiences)
    TextView mHeadingLocalExperiences;
    @BindView(R.id.sub_local_experience)
    TextView mSubLocalExperiences;
    @BindView(R.id.heading_where_to_eat)
    TextView mHeadingWhereToEat;
    @BindView(R.id.sub_where_to_eat)
    TextView mSubWhereToEat;
    @BindView(R.id.heading_where_to_shop)
    TextView mHeadingWhereToShop;
    @BindView(R.id.sub_where_to_shop)
    TextView mSubWhereToShop;
    @BindView(R.id.heading_neighbourhoods)
    TextView mHeadingNeighbourhoods;
    @BindView(R.id.sub_neighbourhoods)
    TextView mSubNeighbourhoods;
    @BindView(R.id.heading_other_destination)
    TextView headingOtherDestination;
    @BindView(R.id.sub_other_destination)
    TextView subOtherDestination;
    @BindView(R.id.heading_traveller)
    TextView mHeadingTraveller;
    @BindView(R.id.sub_traveller)
    TextView mSubTraveller;
    /**
     * Appears after the user drags the map and reloads the places around the new centre when
     * tapped.
     */
    @BindView(R.id.btn_search)
    CardView btn_search;
    @BindView(R.id.img_refresh)
    ImageView mRefresh;
    /**
     * Overlay over the nearby list while a first page loads; showNearby hides it again.
     */
    @BindView(R.id.rl_shimmer_view_container)
    RelativeLayout mRlShimmerViewContainer;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.shimmer_view_top_20)
    ShimmerFrameLayout mShimmerViewTop20;
    @BindView(R.id.shimmer_view_attraction)
    ShimmerFrameLayout mSimmerViewAttraction;
    @BindView(R.id.shimmer_view_welcome_gifts)
    ShimmerFrameLayout mSimmerViewWelcomeGifts;
    @BindView(R.id.shimmer_view_local_experiences)
    ShimmerFrameLayout mSimmerViewLocalExperiences;
    @BindView(R.id.shimmer_view_where_to_eat)
    ShimmerFrameLayout mSimmerViewWhereToEat;
    @BindView(R.id.shimmer_view_where_to_shop)
    ShimmerFrameLayout mSimmerViewWhereToShop;
    @BindView(R.id.shimmer_view_neighbourhoods)
    ShimmerFrameLayout mSimmerViewNeighbourhoods;
    @BindView(R.id.shimmer_view_other_destination)
    ShimmerFrameLayout mShimmerViewOtherDestination;
    @BindView(R.id.shimmer_view_traveller)
    ShimmerFrameLayout mSimmerViewTraveller;
    @BindView(R.id.shimmer_view_fab)
    ShimmerFrameLayout mSimmerViewFab;
    /**
     * Shows the nearby heading or the selected map category's name; tapping it clears the
     * category.
     */
    @BindView(R.id.near_heading)
    TextView near_heading;
    @BindView(R.id.free_wifi_image)
    ImageView freeWifiImage;
    @BindView(R.id.collect_hotspot)
    ImageView collectHotspot;
    @BindView(R.id.track_data)
    ImageView trackData;
    @BindView(R.id.scan_to_connect)
    ImageView scanConnect;
    /**
     * Holds the overseas slides, which onCreate sets only when the stored country is not the home
     * country.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Badge views from the toolbar's action layouts; they stay null until onCreateOptionsMenu
     * runs, which showCount tolerates.
     */
    private TextView textCartItemCount;
    private TextView textNotificationCount;
    private Context context = this;
    private UserSeassion userSeassion;
    private PrefManager prefManager;
    private DownloadData downloadData;
    private Alerts alerts;
    /**
     * Progress dialog shown while free WiFi details load; the WiFi replies in onTaskCompleted
     * dismiss it.
     */
    private Dialog dialog;
    private NavigationMenu navigationMenu;
    /**
     * Header value built from the stored token; onResume compares it with the stored token to
     * notice a change made elsewhere.
     */
    private String auth_token;
    private String LanguageID;
    /**
     * Language at creation; onResume recreates the screen when the stored language differs from
     * it.
     */
    private String currentLocale;
    private BottomSheetBehavior mBottomSheetBehavior;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private GoogleMap mMap;
    private Marker mUserMarker;
    /**
     * The user's position, used for the user marker and sent with each places request; it stays at
     * the defaults until a location arrives.
     */
    private double latitude = DEFAULT_LOCATION_LATITUDE;
    private double longitude = DEFAULT_LOCATION_LONGITUDE;
    // Centre of the area searched; "search this area" moves it to the map's centre.
    private double mCenterLatitude = DEFAULT_LOCATION_LATITUDE;
    private double mCenterLongitude = DEFAULT_LOCATION_LONGITUDE;
    // Map categories in the order of the FABs: eat, drink, shop, sights.
    private ArrayList<MapCategoryListResult> mMapCategories = new ArrayList<>();
    // null shows every place near the centre; otherwise the places of this map category.
    private String mMapCategoryId;
    /**
     * Highest offset requested since the last first page; 0 means only the first page was asked
     * for, which also decides whether an all-places reply replaces or extends the list.
     */
    private int mRequestedOffset = 0;
    /**
     * Index into mNearbyList of the place in focus, which showDirection routes to.
     */
    private int mFocusedPosition = 0;
    /**
     * Both nearby adapters and the markers read this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<Product> mNearbyList = new ArrayList<>();
    private NearbyPicksAdapter mNearbyPicksAdapter;
    // A GOTO_* route that opens a section once the categories have loaded.
    private String mPendingGoto;
    /**
     * Set once the category reply arrives; until then a section route only waits in mPendingGoto.
     */
    private boolean mCategoriesLoaded = false;
    /**
     * Set when a free WiFi tap found no products yet, so the next free WiFi list reply carries the
     * tap on.
     */
    private boolean isFreeWifiRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Views must be bound before anything below touches them, including the toolbar handed to
        // setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Session, preferences and the downloader exist before loadData, which reads the token and
        // language from the session.
        userSeassion = new UserSeassion(context);
        prefManager = new PrefManager(this);
        downloadData = new DownloadData(context, this);
        alerts = new Alerts();
        LanguageID = userSeassion.getAppLanguageID();
        currentLocale = userSeassion.getAppLanaguage();
        dialog = new Dialog(this);
        // requestFeature has to come before setContentView on the dialog's window, or Android
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        // The menu sheet is built before any badge update, since setupBadge writes to its
        // notification badge.
        setupMenu();

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Starts collapsed so the map and its FABs show first.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // The category FABs belong to the map, which the expanded sheet covers.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    fab_li_layout.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fab_li_layout.setVisibility(View.VISIBLE);
                }
            }

            // Sliding needs no reaction; only the settled expanded and collapsed states toggle the
            // FABs.
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }
        });

        // The nearby list scrolls sideways; its adapter is set in bindNearbyAdapters.
        recycler_near_by_picks.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Swiping the hidden pager focuses the same place in the list and on the map as well.
        viewpagerDump.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                focusProduct(position);
            }
        });
        // Adapters exist from the start, so replies that only notify them, such as opening hours
        // or the wish list, find one even before the first page.
        bindNearbyAdapters();

        String country = prefManager.getCountry();
        // Only a non-empty stored country other than the home one switches to the overseas slides;
        // no stored country keeps the nearby picks.
        if (country != null && !country.isEmpty() && !country.equalsIgnoreCase(HOME_COUNTRY)) {
            // Away from the city the nearby picks mean little, so the overseas slides take their place.
            mRlOverseas.setVisibility(View.VISIBLE);
            mLlNearBy.setVisibility(View.GONE);
            viewPager.setAdapter(new SliderAdapter(context, Arrays.asList(R.drawable.overseas_slide_1,
                    R.drawable.overseas_slide_2, R.drawable.overseas_slide_3)));
        }

        // Every placeholder shimmers until its data binds; each binder stops its own shimmer, the
        // sections in showSection, the favourites in bindHotFavourites, the FABs on the
        // map-location reply.
        startShimmer(mSimmerViewFab, mShimmerViewContainer, mShimmerViewTop20, mSimmerViewAttraction,
                mSimmerViewWelcomeGifts, mSimmerViewLocalExperiences, mSimmerViewWhereToEat, mSimmerViewWhereToShop,
                mSimmerViewNeighbourhoods, mShimmerViewOtherDestination, mSimmerViewTraveller);

        // Google's map view runs only where Play services is installed; the lists work without it.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // The fragment replaces whatever map_frame holds; onMapReady follows asynchronously,
            // so mMap stays null until then and each map use checks it.
            MapFragment mapFragment = MapFragment.newInstance();
            getFragmentManager().beginTransaction().replace(R.id.map_frame, mapFragment).commit();
            mapFragment.getMapAsync(this);
        }

        // A section route handled next waits in mPendingGoto for the category reply that loadData
        // asks for here.
        loadData();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one the screen
        // started with.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Routes the extras that the start screen and the WiFi screens hand on: a product, a
     * sub-category, a deep-link section, or a WiFi message to show here.
     */
    private void handleIntent(Intent intent) {
        // Only the first matching extra of this chain is acted on; the WiFi messages below are
        // checked separately, so one intent can open a screen and also show a message.
        if (intent.hasExtra(Constant.KEY_PRODUCT)) {
            Intent detail = new Intent(context, PlaceDetailActivity.class);
            detail.putExtra(Constant.KEY_PRODUCT, (Product) intent.getParcelableExtra(Constant.KEY_PRODUCT));
            startActivity(detail);
        } else if (intent.hasExtra(Constant.KEY_AREA)) {
            ArrayList<SubCategory> subCategories = intent.getParcelableArrayListExtra(Constant.KEY_SUBCAT);
            // The shared filter list is emptied first, so a missing sub-category list leaves no
            // filters from an earlier screen.
            DataController.catergoricalFilters.clear();
            if (subCategories != null) {
                DataController.catergoricalFilters.addAll(subCategories);
            }
            Intent categorical = new Intent(context, CategoricalActivity.class);
            categorical.putExtra(Constant.KEY_AREA, intent.getStringExtra(Constant.KEY_AREA));
            categorical.putExtra(Constant.KEY_CATEGORY, intent.getStringExtra(Constant.KEY_CATEGORY));
            categorical.putExtra(Constant.KEY_CATEGORY_ID, intent.getStringExtra(Constant.KEY_CATEGORY_ID));
            // The index falls back to 0 when the incoming intent carries none.
            categorical.putExtra(Constant.KEY_INDEX, intent.getIntExtra(Constant.KEY_INDEX, 0));
            categorical.putExtra(Constant.KEY_MAIN_CATEGORY_ID, intent.getStringExtra(Constant.KEY_MAIN_CATEGORY_ID));
            startActivity(categorical);
        } else if (intent.hasExtra(Constant.GOTO_RESERVE_HOTSPOT)) {
            gotoCollectHotspot();
        } else if (intent.hasExtra(Constant.GOTO_Wifi_Reservation)) {
            // A guest, or anyone not logged in, goes to login with a marker of the wanted screen.
            if (userSeassion.checkGuestLogin() || !userSeassion.checkLogin()) {
                Intent login = new Intent(context, LoginActivity.class);
                login.putExtra("previous_activity", "wifi_reservation");
                startActivity(login);
            } else {
                startActivity(new Intent(context, WifiReservationListActivity.class));
            }
        } else if (intent.hasExtra(Constant.GOTO_SCAN_TO_COLLECT)) {
            gotoScanDevice();
        } else if (intent.hasExtra(Constant.GOTO_TOP_20)) {
            startActivity(new Intent(context, Top20Activity.class));
        } else {
            // Routes are checked in this order and the last one present wins, since each match
            // overwrites mPendingGoto.
            for (String route : new String[]{Constant.GOTONEIGHBOURHOODS, Constant.GOTO_WALKING_TOURS,
                    Constant.GOTO_WELCOME_VOUCHERS, Constant.GOTO_WHERE_TO_SHOP, Constant.GOTO_Attractions_Tours,
                    Constant.GOTO_WHERE_TO_EAT}) {
                if (intent.hasExtra(route)) {
                    mPendingGoto = route;
                }
            }
            // While the categories are still loading the route stays pending; the category reply
            // in onTaskCompleted opens it.
            if (mPendingGoto != null && mCategoriesLoaded) {
                openPendingSection();
            }
        }

        if (intent.hasExtra(Constant.WIFI_CONNECTED)) {
            alerts.showInfo(mMainContainer, intent.getStringExtra(Constant.WIFI_CONNECTED));
        } else if (intent.hasExtra(Constant.WIFI_PLAN_ACTIVATED)) {
            alerts.showInfo(mMainContainer, intent.getStringExtra(Constant.WIFI_PLAN_ACTIVATED));
        } else if (intent.hasExtra(Constant.ACTIVATED_WIFI)) {
            alerts.showInfo(mMainContainer, getString(R.string.txt_hotspot_activated));
        }
    }

    /**
     * Asks for everything the screen shows. The places follow once the location is known.
     */
    private void loadData() {
        // The header is rebuilt from the stored token on each call, so after a new token the same
        // requests go out with it.
        auth_token = "bearer " + userSeassion.getoldToken();
        // Each request runs on its own and its reply reaches onTaskCompleted under its own task
        // name.
        downloadData.getCategoryListResult(auth_token, LanguageID);
        downloadData.getPopularChoiceData(auth_token, LanguageID);
        downloadData.getActiveWifiProducts(auth_token, LanguageID);
        downloadData.getCurrencyRates(userSeassion.getProfile().getUserCurrency());
        // The wish list and notifications are fetched only for a logged-in user.
        if (userSeassion.checkLogin()) {
            downloadData.getWishList(auth_token);
            downloadData.getAllNotificationData(auth_token, LanguageID);
        }
        // The places are asked for only after the location attempt, whether it succeeds or not.
        getDeviceLocation();
    }

    /**
     * The first page of places around the centre: with no map category, the nearest places and
     * the map categories (for the FABs); with one, the places of that category.
     */
    private void loadMapData() {
        // A new first page resets paging, so the adapter's next page request passes
        // loadProductData's check and an all-places reply replaces the list.
        mRequestedOffset = 0;
        // The overlay covers the nearby list until showNearby shows the reply.
        mRlShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();
        // The centre picks the area searched; the user's own position goes separately as the last
        // two arguments.
        String centerLongitude = String.valueOf(mCenterLongitude);
        String centerLatitude = String.valueOf(mCenterLatitude);
        // Arguments follow the Service fields: radius, longitude, latitude, languageId, limit,
        // MapCategoryId, offset, userLongitude, userLatitude.
        if (mMapCategoryId == null) {
            // With no map category, one call fetches the map categories for the FABs and a second
            // fetches the first page of all places, with an empty map category id, offset 0 and
            // type all.
            downloadData.getMapLocations(auth_token, RADIUS, centerLongitude, centerLatitude, LanguageID);
            downloadData.getOtherMapLocationsByCat(auth_token, RADIUS, centerLongitude, centerLatitude, LanguageID,
                    PAGE_SIZE, "", "0", ALL_PLACES, String.valueOf(longitude), String.valueOf(latitude));
        } else {
            // With a map category selected, only that category's places are asked for, from offset
            // 0.
            downloadData.getMapLocationsByCat(auth_token, RADIUS, centerLongitude, centerLatitude, LanguageID,
                    PAGE_SIZE, mMapCategoryId, "0", String.valueOf(longitude), String.valueOf(latitude));
        }
    }

    /**
     * Called by the nearby picks near the end of the list: the next page from the given offset.
     */
    @Override
    public void loadProductData(String categoryId, int page) {
        // Each page is asked for once, however often its row is bound.
        if (page <= mRequestedOffset) {
            // Example: after loadMapData the stored offset is 0; a call for page 20 goes through
            // and stores 20, and a repeat call for 20 stops here until loadMapData resets it to 0.
            return;
        }
        mRequestedOffset = page;
        // The all type becomes an empty map category id but is still sent as the type; e.g.
        // categoryId all and page 20 send an empty id, offset 20 and type all.
        downloadData.getOtherMapLocationsByCat(auth_token, RADIUS, String.valueOf(mCenterLongitude),
                String.valueOf(mCenterLatitude), LanguageID, PAGE_SIZE, categoryId.equals(ALL_PLACES) ? "" : categoryId,
                String.valueOf(page), categoryId, String.valueOf(longitude), String.valueOf(latitude));
    }

    /**
     * Sets the user's position and the search centre from the last known location, moves the user
     * marker and the camera there, then loads the places; without both location permissions the
     * places load at the current centre at once.
     */
    private void getDeviceLocation() {
        if (!checkPermission()) {
            loadMapData();
            return;
        }
        // The client is fetched again on each call, from onCreate's loadData and from the position
        // FAB.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        try {
            mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // A failed task or no cached location leaves the previous position and centre
                    // as they were.
                    if (task.isSuccessful() && task.getResult() != null) {
                        latitude = task.getResult().getLatitude();
                        longitude = task.getResult().getLongitude();
                        mCenterLatitude = latitude;
                        mCenterLongitude = longitude;
                        // Before the map is ready there is nothing to move; onMapReady later opens
                        // the camera at the stored position.
                        if (mMap != null) {
                            animateMarker(mUserMarker, new LatLng(latitude, longitude));
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MAP_ZOOM));
                        }
                    }
                    // Runs in each outcome, so the places load even when no location comes back.
                    loadMapData();
                }
            });
        } catch (SecurityException e) {
            // Permission can be withdrawn between the check and the call, which raises
            // SecurityException; the places still load at the current centre.
            loadMapData();
        }
    }

    /**
     * Both fine and coarse location must be granted; either one missing counts as no permission.
     */
    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Hides the map toolbar that a marker tap would otherwise bring up.
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // moveCamera rather than animateCamera, so the map opens already centred on the known
        // position.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MAP_ZOOM));
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only place markers carry a tag, their index in mNearbyList; the user marker has
                // none and is skipped.
                if (marker.getTag() != null) {
                    focusProduct((Integer) marker.getTag());
                }
                // Returning false keeps the map's default marker behaviour, which shows the title
                // and centres on the marker.
                return false;
            }
        });
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Only a user gesture offers the search button; camera moves made by this class do
                // not.
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    btn_search.setVisibility(View.VISIBLE);
                }
            }
        });
        // Draws any places that loaded before the map was ready.
        showMarkers();
    }

    /**
     * One marker for the user and one for each place in the list, tagged with its position.
     */
    private void showMarkers() {
        if (mMap == null) {
            return;
        }
        // Clearing removes the user marker too, so it is added again and mUserMarker now refers to
        // the new one, which animateMarker moves.
        mMap.clear();
        mUserMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        // Each tag is the list index, so the markers must be redrawn whenever the list changes;
        // showNearby does that after each page.
        for (int i = 0; i < mNearbyList.size(); i++) {
            LatLng position = getLatLng(mNearbyList.get(i));
            // A place with unreadable coordinates gets no marker but keeps its index, so the other
            // tags still match the list.
            if (position != null) {
                mMap.addMarker(new MarkerOptions().position(position).title(mNearbyList.get(i).Name)).setTag(i);
            }
        }
    }

    /**
     * A missing or malformed coordinate text gives null rather than an exception, and callers skip
     * such places.
     */
    private LatLng getLatLng(Product product) {
        try {
            return new LatLng(Double.parseDouble(product.Latitude), Double.parseDouble(product.Longitude));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Moves the marker along the great circle to its new position.
     */
    private void animateMarker(final Marker marker, final LatLng finalPosition) {
        // Nothing to move before onMapReady has created the user marker.
        if (marker == null) {
            return;
        }
        // The start is captured once, so each frame interpolates between the same two points.
        final LatLng startPosition = marker.getPosition();
        final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        // The fraction runs from 0 to 1 over one second; e.g. at fraction 0.5 the marker sits
        // halfway along the path.
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                marker.setPosition(latLngInterpolator.interpolate(animation.getAnimatedFraction(), startPosition, finalPosition));
            }
        });
        valueAnimator.start();
    }

    /**
     * Marks the place in the list and the pager and centres the map on it.
     */
    private void focusProduct(int position) {
        // Out-of-range positions are ignored, as is the place already focused; since && binds
        // tighter than ||, the last two tests go together.
        if (position < 0 || position >= mNearbyList.size() || position == mFocusedPosition && mNearbyList.get(position).getFocused()) {
            return;
        }
        // The focus index changes first, so showDirection routes to the new place.
        mFocusedPosition = position;
        mNearbyPicksAdapter.setFocused(position);
        recycler_near_by_picks.smoothScrollToPosition(position);
        // Keeps the hidden pager on the same place as the list.
        viewpagerDump.setCurrentItem(position);
        LatLng latLng = getLatLng(mNearbyList.get(position));
        // A place without usable coordinates is still focused in the list and pager, but the
        // camera stays where it is.
        if (mMap != null && latLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * New adapters over the same list, so that paging asks for the selected map category.
     */
    private void bindNearbyAdapters() {
        // The type is what the adapters hand back to loadProductData, so it must match the
        // selected map category when the adapters are built.
        String type = mMapCategoryId == null ? ALL_PLACES : mMapCategoryId;
        // Both adapters wrap mNearbyList itself, so for later pages changing the list and
        // notifying is enough.
        mNearbyPicksAdapter = new NearbyPicksAdapter(context, mNearbyList, type, this, this);
        mNearbyPicksAdapter.setRecyclerItemClick(this);
        mNearbyPicksAdapter.setLoadNextProductData(this);
        recycler_near_by_picks.setAdapter(mNearbyPicksAdapter);
        viewpagerDump.setAdapter(new CustomPagerAdapter(context, mNearbyList, type, this, this));
    }

    /**
     * Shows a page of places: the first page replaces the list, later pages extend it.
     */
    private void showNearby(ArrayList<Product> products, boolean append) {
        // Example: a first page of 20 places clears the list and gets positions 0 to 19; an
        // appended page of 20 then gets positions 20 to 39.
        if (!append) {
            mNearbyList.clear();
            // A new first page moves the focus back to its first place.
            mFocusedPosition = 0;
        }
        ArrayList<ProductID> ids = new ArrayList<>();
        // A null page counts as empty, so a first page without places leaves an empty list.
        if (products != null) {
            for (Product product : products) {
                // Position is the index the place takes in mNearbyList, read before it is added.
                product.Position = mNearbyList.size();
                mNearbyList.add(product);
                ProductID productID = new ProductID();
                productID.ProductId = product.Id;
                ids.add(productID);
            }
        }
        if (append) {
            // Appending only notifies, so the scroll position and the focus stay.
            mNearbyPicksAdapter.notifyDataSetChanged();
            viewpagerDump.getAdapter().notifyDataSetChanged();
        } else {
            // A first page rebuilds both adapters, which also picks up a changed map category.
            bindNearbyAdapters();
        }
        if (ids.size() > 0) {
            // Opening hours are requested for the new ids only, together with the append flag; the
            // reply arrives as opening_ours_data.
            downloadData.getOpeningHours(auth_token, ids, append);
        }
        mShimmerViewContainer.stopShimmerAnimation();
        mRlShimmerViewContainer.setVisibility(View.GONE);
        // Markers are redrawn from the whole list, each tag matching the position set above.
        showMarkers();
    }

    /**
     * Finds the selected map category's places in the last category reply; null when there is no
     * list or no match, which showNearby treats as an empty page.
     */
    private ArrayList<Product> getSelectedCategoryPlaces() {
        if (DataController.mapCategoryList != null) {
            for (MapCategoryListResult mapCategory : DataController.mapCategoryList) {
                if (mapCategory.MapCategoryId != null && mapCategory.MapCategoryId.equals(mMapCategoryId)) {
                    return mapCategory.mapLocations;
                }
            }
        }
        return null;
    }

    /**
     * A FAB shows the places of its map category; a second tap, or index -1, shows every place
     * again.
     */
    private void selectMapCategory(int index) {
        // Keeps the FABs idle until the map categories arrive: with none stored any index of 0 or
        // more returns here, while -1 passes.
        if (mMapCategories.size() <= index) {
            return;
        }
        // Example: with nothing selected, tapping the eat FAB selects category 0; tapping it again
        // finds the same id and clears the selection to null.
        String id = index < 0 ? null : mMapCategories.get(index).MapCategoryId;
        mMapCategoryId = id == null || id.equals(mMapCategoryId) ? null : id;
        // Same order as mMapCategories; only the FAB of the selected category turns blue, and all
        // turn white once the selection is cleared.
        FloatingActionButton[] fabs = {mFabEat, mFabDrink, mFabShop, mFabCamera};
        for (int i = 0; i < fabs.length; i++) {
            fabs[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    mMapCategoryId != null && i == index ? R.color.blue : R.color.colorWhite)));
        }
        // When a category is selected, index is its position, so the heading takes that category's
        // name.
        near_heading.setText(mMapCategoryId == null ? getString(R.string.nearby_now) : mMapCategories.get(index).MapCategoryName);
        loadMapData();
    }

    /**
     * Fills each section from ProductMainAndSubCategoryList. Main categories other than the seven
     * known ones are the other destinations, whose details carry the city id.
     */
    private void bindSections() {
        // Runs over each main category in the category reply; the adapters read the DataController
        // lists that refill fills.
        for (CategoryListResult result : DataController.categoryListResultArrayList) {
            ArrayList<SubCategory> subCategories = new ArrayList<>();
            if (result.categoryArrayList != null) {
                for (Category category : result.categoryArrayList) {
                    // Each category becomes a sub-category with its name given twice, unselected
                    // and linked to its main category.
                    subCategories.add(new SubCategory(category.Id, category.Name, category.Name, category.ImageUrl, false, result.MainCategoryId, category.details));
                }
            }
            String name = result.MainCategoryName;
            // Each known id fills its own section and stores the section's name for
            // openPendingSection; any other id refills the one other-destinations section, so with
            // several such ids the last one stays shown.
            switch (result.MainCategoryId) {
                case WELCOME_GIFTS:
                    DataController.mwelcome_gifts = name;
                    refill(DataController.welcome_gifts, subCategories);
                    showSection(result, heading_welcome_gifts, sub_welcome_gifts, mSimmerViewWelcomeGifts, mRecycler_welcome_gifts,
                            new MainCategoryAdapter(context, DataController.welcome_gifts, name, WELCOME_GIFTS));
                    break;
                case ATTRACTIONS:
                    DataController.mattractions = name;
                    refill(DataController.attractions, subCategories);
                    showSection(result, mHeadingAttraction, mSubAttraction, mSimmerViewAttraction, mRecyclerAttraction,
                            new MainCategoryAdapter(context, DataController.attractions, name, ATTRACTIONS));
                    break;
                case LOCAL_EXPERIENCES:
                    DataController.mexperiences = name;
                    refill(DataController.localExperiences, subCategories);
                    showSection(result, mHeadingLocalExperiences, mSubLocalExperiences, mSimmerViewLocalExperiences, mRecyclerLocalExperiences,
                            new LocalExperiencesAdapter(context, DataController.localExperiences, name));
                    break;
                case WHERE_TO_EAT:
                    DataController.meat = name;
                    refill(DataController.subCategories_where_toeat, subCategories);
                    showSection(result, mHeadingWhereToEat, mSubWhereToEat, mSimmerViewWhereToEat, mRecyclerWhereToEat,
                            new WhereToEatAdapter(context, DataController.subCategories_where_toeat, name));
                    break;
                case WHERE_TO_SHOP:
                    DataController.mshop = name;
                    refill(DataController.subCategories_where_toshop, subCategories);
                    showSection(result, mHeadingWhereToShop, mSubWhereToShop, mSimmerViewWhereToShop, mRecyclerShop,
                            new WhereToShopAdapter(context, DataController.subCategories_where_toshop, name));
                    break;
                case NEIGHBOURHOODS:
                    DataController.mNeighbourhoodsName = name;
                    refill(DataController.subCategories_neighbours, subCategories);
                    showSection(result, mHeadingNeighbourhoods, mSubNeighbourhoods, mSimmerViewNeighbourhoods, mRecyclerNeighbourhoods,
                            new NeighbourhoodsAdapter(context, DataController.subCategories_neighbours, name));
                    break;
                case TRAVELLER_ESSENTIALS:
                    DataController.minsider = name;
                    refill(DataController.subCategories_travellers, subCategories);
                    showSection(result, mHeadingTraveller, mSubTraveller, mSimmerViewTraveller, mRecyclerTraveller,
                            new TravellerEssentialAdapter(context, DataController.subCategories_travellers, name));
                    break;
                default:
                    DataController.mOtherDestinationName = name;
                    refill(DataController.subCategories_other_destination, subCategories);
                    showSection(result, headingOtherDestination, subOtherDestination, mShimmerViewOtherDestination, mRecyclerOtherDestination,
                            new OtherDestinationAdapter(context, DataController.subCategories_other_destination, name));
                    break;
            }
        }
    }

    /**
     * Refilled in place, because other screens hold these lists.
     */
    private void refill(ArrayList<SubCategory> list, ArrayList<SubCategory> subCategories) {
        // Clearing first means a reply with fewer sub-categories leaves none from the last one.
        list.clear();
        list.addAll(subCategories);
    }

    private void showSection(CategoryListResult result, TextView heading, TextView sub, ShimmerFrameLayout shimmer,
                             RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        heading.setText(result.MainCategoryName);
        sub.setText(result.MainCategoryDetails);
        // The section's placeholder stops and disappears once the section has data.
        shimmer.stopShimmerAnimation();
        shimmer.setVisibility(View.GONE);
        // Nested scrolling is off so the bottom sheet's NestedScrollView takes the vertical
        // scrolling while the row scrolls sideways.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Position 0 of the hot favourites is the Top 20 header card.
     */
    private void bindHotFavourites() {
        ArrayList<Product> hotFavourites = new ArrayList<>();
        // An empty Product holds position 0 for the header card, so the real favourites start at
        // position 1.
        hotFavourites.add(new Product());
        // Without favourites the row shows only the header card.
        if (DataController.popularChoiceArrayList != null) {
            hotFavourites.addAll(DataController.popularChoiceArrayList);
        }
        mShimmerViewTop20.stopShimmerAnimation();
        mShimmerViewTop20.setVisibility(View.GONE);
        mRecyclerHotFavour.setNestedScrollingEnabled(false);
        mRecyclerHotFavour.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerHotFavour.setAdapter(new HotFavoritesAdapter(context, hotFavourites, 10, this, true, this));
    }

    /**
     * Opens a whole main category on its first sub-category, as the menu's category buttons do.
     */
    private void openMainCategory(ArrayList<SubCategory> subCategories, String mainCategoryId, String name, Class<?> screen) {
        // The target screen reads its filters from this shared list rather than from the intent.
        DataController.catergoricalFilters.clear();
        DataController.catergoricalFilters.addAll(subCategories);
        Intent intent = new Intent(context, screen);
        intent.putExtra(Constant.KEY_TYPE, mainCategoryId);
        intent.putExtra(Constant.KEY_CATEGORY, name);
        // The area, the main category id and the index are fixed values, so the screen opens the
        // whole category on its first sub-category.
        intent.putExtra(Constant.KEY_AREA, "Common");
        intent.putExtra(Constant.KEY_CATEGORY_ID, mainCategoryId);
        intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, "0");
        intent.putExtra(Constant.KEY_INDEX, 0);
        startActivity(intent);
    }

    private void openPendingSection() {
        String route = mPendingGoto;
        // Cleared before opening, so a later category reply does not open the same section again.
        mPendingGoto = null;
        // With no route pending nothing below matches and nothing opens.
        if (Constant.GOTONEIGHBOURHOODS.equals(route)) {
            openMainCategory(DataController.subCategories_neighbours, NEIGHBOURHOODS, DataController.mNeighbourhoodsName, CategoricalActivity.class);
        } else if (Constant.GOTO_WALKING_TOURS.equals(route)) {
            // Walking tours open the traveller essentials in InsiderGuidesActivity; every other
            // route here uses CategoricalActivity.
            openMainCategory(DataController.subCategories_travellers, TRAVELLER_ESSENTIALS, DataController.minsider, InsiderGuidesActivity.class);
        } else if (Constant.GOTO_WELCOME_VOUCHERS.equals(route)) {
            openMainCategory(DataController.welcome_gifts, WELCOME_GIFTS, DataController.mwelcome_gifts, CategoricalActivity.class);
        } else if (Constant.GOTO_WHERE_TO_SHOP.equals(route)) {
            openMainCategory(DataController.subCategories_where_toshop, WHERE_TO_SHOP, DataController.mshop, CategoricalActivity.class);
        } else if (Constant.GOTO_Attractions_Tours.equals(route)) {
            openMainCategory(DataController.attractions, ATTRACTIONS, DataController.mattractions, CategoricalActivity.class);
        } else if (Constant.GOTO_WHERE_TO_EAT.equals(route)) {
            openMainCategory(DataController.subCategories_where_toeat, WHERE_TO_EAT, DataController.meat, CategoricalActivity.class);
        }
    }

    private void startShimmer(ShimmerFrameLayout... shimmers) {
        for (ShimmerFrameLayout shimmer : shimmers) {
            shimmer.startShimmerAnimation();
        }
    }

    @Override
    public void onTaskCompleted(String task) {
        // Task names come from DownloadData; names not listed fall to the default and are ignored.
        switch (task) {
            case "MapCategory":
                // The flag is set before binding, so routes from later intents open at once; any
                // route that waited opens right after the sections fill.
                mCategoriesLoaded = true;
                bindSections();
                openPendingSection();
                break;
            case "PopularChoice":
                bindHotFavourites();
                break;
            case "MapLocation":
                // With no category selected this reply only stores the map categories for the FABs
                // and stops their shimmer; with one selected it shows that category's places as a
                // new first page.
                if (mMapCategoryId == null) {
                    // Kept here: the nearest-places call empties DataController.mapCategoryList.
                    if (DataController.mapCategoryList != null) {
                        mMapCategories = DataController.mapCategoryList;
                    }
                    mSimmerViewFab.stopShimmerAnimation();
                } else {
                    showNearby(getSelectedCategoryPlaces(), false);
                }
                break;
            case "MapInitLocationRest":
                // The all-places page replaces the list after loadMapData and extends it once
                // loadProductData has raised the offset.
                showNearby(DataController.mapDefaultLocationList, mRequestedOffset > 0);
                break;
            case "MapLocationRest":
                // Later pages of a selected category are always appended.
                showNearby(getSelectedCategoryPlaces(), true);
                break;
            case "opening_ours_data":
                // Opening hours arrived for the shown places, so the list redraws with them.
                mNearbyPicksAdapter.notifyDataSetChanged();
                break;
            case "wish_list_data":
            case "Favourite":
                // Both lists redraw, the favourites only once their adapter is bound, and the
                // badges update.
                mNearbyPicksAdapter.notifyDataSetChanged();
                if (mRecyclerHotFavour.getAdapter() != null) {
                    mRecyclerHotFavour.getAdapter().notifyDataSetChanged();
                }
                setupBadge();
                break;
            case "notification_data":
                setupBadge();
                break;
            case "free_wifi_detail_list":
                // Only a reply that a free WiFi tap waited for carries on; the flag is cleared
                // first, so it carries on once.
                if (isFreeWifiRequested) {
                    isFreeWifiRequested = false;
                    if (DataController.FreeWifiProducts != null && DataController.FreeWifiProducts.size() > 0) {
                        // With products now present the detail request for the first one goes out,
                        // and the dialog stays open until that reply.
                        gotoFreeWifiDetailView();
                    } else if (dialog.isShowing()) {
                        // Still no free WiFi product: the dialog closes and nothing opens.
                        dialog.dismiss();
                    }
                }
                break;
            case "wifi_product_detail":
                // The dialog closes before the detail screen opens.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The detail opens only when a product came back with the reply.
                if (DataController.mWifiProduct != null) {
                    Intent intent = new Intent(context, WifiDetailActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, DataController.mWifiProduct);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case "wifi_product_detail_fail":
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case "auth_expire":
                // An expired access token is exchanged using the stored refresh token.
                downloadData.getRefreshToken(userSeassion.getRefreshToken(), "refresh_token");
                break;
            case "token_request_invalid":
                // After this the user counts as logged out, so the next loadData skips the wish
                // list and notifications.
                userSeassion.setUserLoginFalse();
                downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
                break;
            case "token_request":
                // A new token reloads every request, with the header rebuilt from the stored
                // token.
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * A tap on a nearby pick opens that place.
     */
    @Override
    public void OnClickRecyclerItemById(int position, String placeName, String id, String URl) {
        // Positions from a list that has since shrunk are ignored.
        if (position < 0 || position >= mNearbyList.size()) {
            return;
        }
        // Focuses first, so the map and pager show the place behind the detail screen.
        focusProduct(position);
        Intent intent = new Intent(context, PlaceDetailActivity.class);
        intent.putExtra(Constant.KEY_PRODUCT, mNearbyList.get(position));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @OnClick(R.id.fab_restaurants)
    public void fabEatOnclick() {
        selectMapCategory(0);
    }

    @OnClick(R.id.fab_tea)
    public void fabDrinkOnclick() {
        selectMapCategory(1);
    }

    @OnClick(R.id.fab_shopping)
    public void fabShoppingOnclick() {
        selectMapCategory(2);
    }

    @OnClick(R.id.fab_camera)
    public void fabCameraOnclick() {
        selectMapCategory(3);
    }

    @OnClick(R.id.fab_search)
    public void onClickSearch() {
        startActivity(new Intent(context, SearchActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
    }

    @OnClick(R.id.fab_menu)
    public void onClickFabMenu() {
        navigationMenu.open();
    }

    /**
     * Loads the places around the map's centre.
     */
    @OnClick(R.id.btn_search)
    public void searchNearByArea() {
        // The button stays hidden until the next drag of the map.
        btn_search.setVisibility(View.GONE);
        if (mMap != null) {
            // The camera's target becomes the centre; before the map is ready the centre stays as
            // it was.
            mCenterLatitude = mMap.getCameraPosition().target.latitude;
            mCenterLongitude = mMap.getCameraPosition().target.longitude;
        }
        loadMapData();
    }

    @OnClick(R.id.img_refresh)
    public void refreshMapData() {
        // Reloads the first page at the current centre and category, resetting paging.
        loadMapData();
    }

    /**
     * The heading leads back from a map category to every place nearby.
     */
    @OnClick(R.id.near_heading)
    public void nearbyNowOnClick() {
        // Acts only with a category selected; index -1 clears it and reloads every place nearby.
        if (mMapCategoryId != null) {
            selectMapCategory(-1);
        }
    }

    @OnClick(R.id.free_wifi_image)
    public void gotoFreeWifiDetailView() {
        // The dialog shows at once and is closed by the WiFi replies in onTaskCompleted.
        dialog.show();
        if (DataController.FreeWifiProducts != null && DataController.FreeWifiProducts.size() > 0) {
            // Only the first free WiFi product's detail is requested.
            downloadData.getWifiProduct(auth_token, DataController.FreeWifiProducts.get(0).Id, LanguageID);
        } else {
            // No products yet: the flag makes the next free WiFi list reply call this method
            // again.
            isFreeWifiRequested = true;
            downloadData.getActiveWifiProducts(auth_token, LanguageID);
        }
    }

    @OnClick(R.id.collect_hotspot)
    public void gotoCollectHotspot() {
        startActivity(new Intent(context, ReserveHotspotActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @OnClick(R.id.track_data)
    public void gotoWifi() {
        startActivity(new Intent(context, WifiActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @OnClick(R.id.scan_to_connect)
    public void gotoScanDevice() {
        startActivity(new Intent(context, ScanToConnectActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @OnClick(R.id.img_tap_acton)
    public void bottomSheetHeaderOnClick() {
        // Any state other than expanded, such as dragging or settling, expands the sheet.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Back to the user's own position.
     */
    @OnClick(R.id.fab_nav)
    public void onClickNav() {
        btn_search.setVisibility(View.GONE);
        // The centre goes back to the last known position even if the new location request fails
        // or lacks permission.
        mCenterLatitude = latitude;
        mCenterLongitude = longitude;
        getDeviceLocation();
    }

    /**
     * Directions from the user to the place in focus.
     */
    @OnClick(R.id.fab_direction)
    public void showDirection() {
        // Guards the empty list, where the focus index 0 has no place.
        if (mFocusedPosition >= mNearbyList.size()) {
            return;
        }
        Product product = mNearbyList.get(mFocusedPosition);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + product.Latitude + "," + product.Longitude));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the navigation URI, so a warning shows instead.
            alerts.showWarning(mMainContainer, getString(R.string.txt_no_map_app));
        }
    }

    /** The menu sheet; this screen is the map. */
    private void setupMenu() {
        navigationMenu = new NavigationMenu(this, new Runnable() {
            @Override
            public void run() {
                // This screen is the map.
            }
        });
    }

    /**
     * The login screen receives the wanted screen's name under previous_activity.
     */
    private void openLogin(String previousActivity) {
        Intent i = new Intent(MapActivity.this, LoginActivity.class);
        i.putExtra("previous_activity", previousActivity);
        startActivity(i);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_for_detail_view, menu);
        final MenuItem menuItemNotification = menu.findItem(R.id.action_notification);
        final MenuItem menuItemCart = menu.findItem(R.id.action_cart);
        // Both items use custom action views, which take the clicks, so the listeners below
        // forward them to onOptionsItemSelected.
        View notificationIconView = MenuItemCompat.getActionView(menuItemNotification);
        View cartIconView = MenuItemCompat.getActionView(menuItemCart);
        textCartItemCount = cartIconView.findViewById(R.id.cart_count);
        textNotificationCount = notificationIconView.findViewById(R.id.notification_count);
        // The badges exist only from here on, so they are filled now as well as on later replies.
        setupBadge();
        cartIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemCart);
            }
        });
        notificationIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemNotification);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cart:
                // Without a login, both the cart and the notifications send the user to login
                // instead.
                if (userSeassion.checkLogin()) {
                    startActivity(new Intent(MapActivity.this, ShoppingCartActivity.class));
                } else {
                    Intent i = new Intent(MapActivity.this, LoginActivity.class);
                    i.putExtra("fav", 100);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
                return true;
            case R.id.action_notification:
                if (userSeassion.checkLogin()) {
                    startActivity(new Intent(MapActivity.this, NotificationActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    openLogin("NotificationActivity");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The cart badge from the stored cart, and the unread notifications of a logged-in user on
     * the toolbar and in the menu sheet; shown counts stop at 99.
     */
    private void setupBadge() {
        // The cart count is read from the local cart store on each call and kept in
        // DataController.
        DataController.ordHeds = new DsCart(context).getOrder();
        showCount(textCartItemCount, DataController.ordHeds == null ? 0 : DataController.ordHeds.size());
        int notificationCount = 0;
        // Notifications count only for a logged-in user, and only those whose isRead is exactly
        // false, so a null flag is not counted as unread.
        if (DataController.NotificationList != null && userSeassion.checkLogin()) {
            for (ResNotification notification : DataController.NotificationList) {
                if (Boolean.FALSE.equals(notification.isRead)) {
                    notificationCount++;
                }
            }
        }
        // The same count goes on the toolbar badge and on the menu sheet's badge.
        showCount(textNotificationCount, notificationCount);
        showCount(navigationMenu.notificationBadge, notificationCount);
    }

    private void showCount(TextView badge, int count) {
        // The toolbar badges stay null until the options menu is inflated.
        if (badge != null) {
            // Example: a count of 0 hides the badge, 7 shows 7, and 150 shows 99.
            badge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            badge.setText(String.valueOf(Math.min(count, 99)));
        }
    }

    /**
     * A language changed elsewhere rebuilds the screen in it; a new login reloads the wish list
     * and the notifications.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMenu.setEnabled(true);
        // A fresh session picks up login and language changes made on other screens.
        userSeassion = new UserSeassion(context);
        if (!currentLocale.equals(userSeassion.getAppLanaguage())) {
            // recreate rebuilds the screen in the new language, so nothing else runs in this pass.
            recreate();
            return;
        }
        // A different stored token replaces the header; only a logged-in user then reloads the
        // wish list and notifications.
        if (!auth_token.equals("bearer " + userSeassion.getoldToken())) {
            auth_token = "bearer " + userSeassion.getoldToken();
            if (userSeassion.checkLogin()) {
                downloadData.getWishList(auth_token);
                downloadData.getAllNotificationData(auth_token, LanguageID);
            }
        }
        // Badges refresh on every return, for example after the cart changed on another screen.
        setupBadge();
    }
}

/*
 * Wires MapActivity's layout into the activity. Each lookup finds a view by resource id under one
 * root view, casts it to the expected type and stores it in a field of the activity. Many of these
 * views also get a click listener that calls one no-argument method on the activity. The
 * constructor does all of this in one pass, top to bottom, so it must run after the activity's
 * content view exists; a missing or wrongly typed view stops it with an exception. The View fields
 * below keep each clicked view so that unbind can later detach its listener. unbind undoes the
 * binding once: it nulls the activity's view fields, removes every listener, and refuses a second
 * call.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.CustomRecyclerView;

/**
 * One instance serves one activity for one binding pass. It holds no views of its own beyond the
 * clicked views needed for cleanup.
 */
public class MapActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and set back to null by unbind, which uses that null to detect a
     * repeated call.
     */
    private MapActivity target;

    /**
     * Each of these holds a view whose click listener is set in the constructor. It is kept only
     * so unbind can call setOnClickListener(null) on it. The constructor assigns every one of
     * them, so unbind calls them without null checks.
     */
    private View fabEatClick;
    private View fabDrinkClick;
    private View fabShopClick;
    private View fabCameraClick;
    private View searchFabClick;
    private View menuFabClick;

    /**
     * The same cleanup role for the clickable views inside the bottom-sheet and header area, which
     * are a CardView, an ImageView and TextView rather than buttons.
     */
    private View searchNearByClick;
    private View refreshClick;
    private View nearHeadingClick;
    private View freeWifiClick;
    private View collectHotspotClick;
    private View trackDataClick;
    private View scanConnectClick;

    /**
     * These three views have no matching field in the activity. They are looked up only to receive
     * a click handler, so these references are the only way back to them for cleanup.
     */
    private View tapActionClick;
    private View navClick;
    private View directionClick;

    /**
     * Binds against the window's decor view, which contains the whole content hierarchy. If this
     * runs before setContentView, the ids are absent and the first required lookup throws.
     */
    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains every id used below. Each lookup is required, so
     * one absent id stops the constructor. Fields assigned before that point stay set on the
     * activity, and no unbinder is returned to clear them.
     */
    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts in one call. The quoted
        // description only shapes the exception message when the view is missing or has another
        // type.
        target.mAppBarMap = Utils.findRequiredViewAsType(source, R.id.app_bar_map, "field 'mAppBarMap'", AppBarLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);

        // This two-step form is used when the view also needs a listener. findRequiredView returns
        // the untyped View for setOnClickListener, and castView produces the typed field. The cast
        // runs before the listener is set, so a type mismatch stops binding before any listener is
        // attached to this view.
        View mFabEatView = Utils.findRequiredView(source, R.id.fab_restaurants, "field 'mFabEat' and method 'fabEatOnclick'");
        target.mFabEat = Utils.castView(mFabEatView, R.id.fab_restaurants, "field 'mFabEat'", FloatingActionButton.class);
        // Keeping the untyped reference here lets unbind detach the listener even after the
        // activity's typed field has been nulled.
        fabEatClick = mFabEatView;
        // Butter Knife's DebouncingOnClickListener shares one enable flag across all its instances
        // and re-enables it by posting to the main thread. A second tap on this or any other
        // debounced view before that post runs is dropped, so a fast double tap calls the handler
        // once.
        mFabEatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final constructor parameter rather than this.target.
                // It therefore keeps the activity reachable from the view until unbind removes the
                // listener.
                target.fabEatOnclick();
            }
        });

        // The same find, cast, keep and listen sequence as the eat button, with fabDrinkOnclick as
        // the handler.
        View mFabDrinkView = Utils.findRequiredView(source, R.id.fab_tea, "field 'mFabDrink' and method 'fabDrinkOnclick'");
        target.mFabDrink = Utils.castView(mFabDrinkView, R.id.fab_tea, "field 'mFabDrink'", FloatingActionButton.class);
        fabDrinkClick = mFabDrinkView;
        mFabDrinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabDrinkOnclick();
            }
        });

        // The shopping button's handler is fabShoppingOnclick, while its field is mFabShop. The
        // description string names both so an error points at the right pair.
        View mFabShopView = Utils.findRequiredView(source, R.id.fab_shopping, "field 'mFabShop' and method 'fabShoppingOnclick'");
        target.mFabShop = Utils.castView(mFabShopView, R.id.fab_shopping, "field 'mFabShop'", FloatingActionButton.class);
        fabShopClick = mFabShopView;
        mFabShopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabShoppingOnclick();
            }
        });

        // Camera button. Its listener goes through the same shared debounce, so a tap landing in
        // the same frame as another button's tap is ignored.
        View mFabCameraView = Utils.findRequiredView(source, R.id.fab_camera, "field 'mFabCamera' and method 'fabCameraOnclick'");
        target.mFabCamera = Utils.castView(mFabCameraView, R.id.fab_camera, "field 'mFabCamera'", FloatingActionButton.class);
        fabCameraClick = mFabCameraView;
        mFabCameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabCameraOnclick();
            }
        });

        // Search button. A tap here calls onClickSearch, which is a different handler from the
        // near-by search CardView bound further down.
        View mSearchView = Utils.findRequiredView(source, R.id.fab_search, "field 'mSearch' and method 'onClickSearch'");
        target.mSearch = Utils.castView(mSearchView, R.id.fab_search, "field 'mSearch'", FloatingActionButton.class);
        searchFabClick = mSearchView;
        mSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });

        // Menu button, bound last among the floating buttons. A failure at any earlier lookup
        // means this listener is never set.
        View mMenuView = Utils.findRequiredView(source, R.id.fab_menu, "field 'mMenu' and method 'onClickFabMenu'");
        target.mMenu = Utils.castView(mMenuView, R.id.fab_menu, "field 'mMenu'", FloatingActionButton.class);
        menuFabClick = mMenuView;
        mMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabMenu();
            }
        });

        // Plain fields with no listener start here. For these, unbind only has to set the
        // activity's field to null.
        target.tapActionLayout = Utils.findRequiredViewAsType(source, R.id.tap_action_layout, "field 'tapActionLayout'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet1, "field 'bottomSheet'", NestedScrollView.class);
        target.fab_li_layout = Utils.findRequiredViewAsType(source, R.id.fab_linearLayout, "field 'fab_li_layout'", LinearLayout.class);
        target.mRecyclerHotFavour = Utils.findRequiredViewAsType(source, R.id.picker_hot_favour, "field 'mRecyclerHotFavour'", RecyclerView.class);
        target.mRecyclerAttraction = Utils.findRequiredViewAsType(source, R.id.recycler_attraction, "field 'mRecyclerAttraction'", RecyclerView.class);
        target.mRecycler_welcome_gifts = Utils.findRequiredViewAsType(source, R.id.recycler_welcome_gifts, "field 'mRecycler_welcome_gifts'", RecyclerView.class);
        target.mRecyclerTraveller = Utils.findRequiredViewAsType(source, R.id.recycler_traveller, "field 'mRecyclerTraveller'", RecyclerView.class);
        target.mRecyclerNeighbourhoods = Utils.findRequiredViewAsType(source, R.id.recycler_neighbourhoods, "field 'mRecyclerNeighbourhoods'", RecyclerView.class);
        target.mRecyclerOtherDestination = Utils.findRequiredViewAsType(source, R.id.recycler_other_destination, "field 'mRecyclerOtherDestination'", RecyclerView.class);
        target.mRecyclerLocalExperiences = Utils.findRequiredViewAsType(source, R.id.recycler_local_experiences, "field 'mRecyclerLocalExperiences'", RecyclerView.class);
        target.mRecyclerWhereToEat = Utils.findRequiredViewAsType(source, R.id.recycler_where_to_eat, "field 'mRecyclerWhereToEat'", RecyclerView.class);
        target.mRecyclerShop = Utils.findRequiredViewAsType(source, R.id.recycler_shop, "field 'mRecyclerShop'", RecyclerView.class);
        // Two separate CoordinatorLayouts with different ids, both required to be present in the
        // same hierarchy.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_content_container, "field 'mContainer'", CoordinatorLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mMainContainer'", CoordinatorLayout.class);
        target.mMapFrame = Utils.findRequiredViewAsType(source, R.id.map_frame, "field 'mMapFrame'", FrameLayout.class);
        target.mToolBarCustom = Utils.findRequiredViewAsType(source, R.id.toolbar_custom, "field 'mToolBarCustom'", RelativeLayout.class);
        target.mRlOverseas = Utils.findRequiredViewAsType(source, R.id.rl_overseas, "field 'mRlOverseas'", RelativeLayout.class);
        target.mLlNearBy = Utils.findRequiredViewAsType(source, R.id.ll_near_by, "field 'mLlNearBy'", LinearLayout.class);
        target.mBsMainLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_main_content, "field 'mBsMainLayout'", LinearLayout.class);
        // The cast is to the app's own CustomRecyclerView. The layout must declare that class at
        // this id, or castView throws even though a plain RecyclerView is present.
        target.recycler_near_by_picks = Utils.findRequiredViewAsType(source, R.id.recycler_near_by_picks, "field 'recycler_near_by_picks'", CustomRecyclerView.class);
        // The first of two ViewPagers. The second is bound to a different id further down, so each
        // field refers to its own pager.
        target.viewpagerDump = Utils.findRequiredViewAsType(source, R.id.viewpagerDump, "field 'viewpagerDump'", ViewPager.class);
        // Heading and subheading TextViews are bound in pairs per section. The order of lookups
        // here has no effect beyond which missing id is reported first.
        target.mHeadingAttraction = Utils.findRequiredViewAsType(source, R.id.heading_attraction, "field 'mHeadingAttraction'", TextView.class);
        target.heading_welcome_gifts = Utils.findRequiredViewAsType(source, R.id.heading_welcome_gifts, "field 'heading_welcome_gifts'", TextView.class);
        target.sub_welcome_gifts = Utils.findRequiredViewAsType(source, R.id.sub_welcome_gifts, "field 'sub_welcome_gifts'", TextView.class);
        target.mSubAttraction = Utils.findRequiredViewAsType(source, R.id.sub_attraction, "field 'mSubAttraction'", TextView.class);
        target.mHeadingLocalExperiences = Utils.findRequiredViewAsType(source, R.id.heading_local_experiences, "field 'mHeadingLocalExperiences'", TextView.class);
        target.mSubLocalExperiences = Utils.findRequiredViewAsType(source, R.id.sub_local_experience, "field 'mSubLocalExperiences'", TextView.class);
        target.mHeadingWhereToEat = Utils.findRequiredViewAsType(source, R.id.heading_where_to_eat, "field 'mHeadingWhereToEat'", TextView.class);
        target.mSubWhereToEat = Utils.findRequiredViewAsType(source, R.id.sub_where_to_eat, "field 'mSubWhereToEat'", TextView.class);
        target.mHeadingWhereToShop = Utils.findRequiredViewAsType(source, R.id.heading_where_to_shop, "field 'mHeadingWhereToShop'", TextView.class);
        target.mSubWhereToShop = Utils.findRequiredViewAsType(source, R.id.sub_where_to_shop, "field 'mSubWhereToShop'", TextView.class);
        target.mHeadingNeighbourhoods = Utils.findRequiredViewAsType(source, R.id.heading_neighbourhoods, "field 'mHeadingNeighbourhoods'", TextView.class);
        target.mSubNeighbourhoods = Utils.findRequiredViewAsType(source, R.id.sub_neighbourhoods, "field 'mSubNeighbourhoods'", TextView.class);
        target.headingOtherDestination = Utils.findRequiredViewAsType(source, R.id.heading_other_destination, "field 'headingOtherDestination'", TextView.class);
        target.subOtherDestination = Utils.findRequiredViewAsType(source, R.id.sub_other_destination, "field 'subOtherDestination'", TextView.class);
        target.mHeadingTraveller = Utils.findRequiredViewAsType(source, R.id.heading_traveller, "field 'mHeadingTraveller'", TextView.class);
        target.mSubTraveller = Utils.findRequiredViewAsType(source, R.id.sub_traveller, "field 'mSubTraveller'", TextView.class);

        // A CardView acts as a button here. Its tap calls searchNearByArea, and the view is kept
        // for unbinding alongside the typed btn_search field.
        View mBtnSearch = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'searchNearByArea'");
        target.btn_search = Utils.castView(mBtnSearch, R.id.btn_search, "field 'btn_search'", CardView.class);
        searchNearByClick = mBtnSearch;
        mBtnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchNearByArea();
            }
        });

        // The refresh ImageView. A tap calls refreshMapData, subject to the shared debounce.
        View mImgRefresh = Utils.findRequiredView(source, R.id.img_refresh, "field 'mRefresh' and method 'refreshMapData'");
        target.mRefresh = Utils.castView(mImgRefresh, R.id.img_refresh, "field 'mRefresh'", ImageView.class);
        refreshClick = mImgRefresh;
        mImgRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshMapData();
            }
        });

        // The shimmer layouts: one outer RelativeLayout container plus one ShimmerFrameLayout per
        // section and one for the floating buttons. They are stored as fields only, and nothing
        // here starts or stops their animation.
        target.mRlShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_shimmer_view_container, "field 'mRlShimmerViewContainer'", RelativeLayout.class);
        target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        target.mShimmerViewTop20 = Utils.findRequiredViewAsType(source, R.id.shimmer_view_top_20, "field 'mShimmerViewTop20'", ShimmerFrameLayout.class);
        target.mSimmerViewAttraction = Utils.findRequiredViewAsType(source, R.id.shimmer_view_attraction, "field 'mSimmerViewAttraction'", ShimmerFrameLayout.class);
        target.mSimmerViewWelcomeGifts = Utils.findRequiredViewAsType(source, R.id.shimmer_view_welcome_gifts, "field 'mSimmerViewWelcomeGifts'", ShimmerFrameLayout.class);
        target.mSimmerViewLocalExperiences = Utils.findRequiredViewAsType(source, R.id.shimmer_view_local_experiences, "field 'mSimmerViewLocalExperiences'", ShimmerFrameLayout.class);
        target.mSimmerViewWhereToEat = Utils.findRequiredViewAsType(source, R.id.shimmer_view_where_to_eat, "field 'mSimmerViewWhereToEat'", ShimmerFrameLayout.class);
        target.mSimmerViewWhereToShop = Utils.findRequiredViewAsType(source, R.id.shimmer_view_where_to_shop, "field 'mSimmerViewWhereToShop'", ShimmerFrameLayout.class);
        target.mSimmerViewNeighbourhoods = Utils.findRequiredViewAsType(source, R.id.shimmer_view_neighbourhoods, "field 'mSimmerViewNeighbourhoods'", ShimmerFrameLayout.class);
        target.mShimmerViewOtherDestination = Utils.findRequiredViewAsType(source, R.id.shimmer_view_other_destination, "field 'mShimmerViewOtherDestination'", ShimmerFrameLayout.class);
        target.mSimmerViewTraveller = Utils.findRequiredViewAsType(source, R.id.shimmer_view_traveller, "field 'mSimmerViewTraveller'", ShimmerFrameLayout.class);
        target.mSimmerViewFab = Utils.findRequiredViewAsType(source, R.id.shimmer_view_fab, "field 'mSimmerViewFab'", ShimmerFrameLayout.class);

        // A TextView made clickable by the listener. A tap calls nearbyNowOnClick.
        View mTvNearHeading = Utils.findRequiredView(source, R.id.near_heading, "field 'near_heading' and method 'nearbyNowOnClick'");
        target.near_heading = Utils.castView(mTvNearHeading, R.id.near_heading, "field 'near_heading'", TextView.class);
        nearHeadingClick = mTvNearHeading;
        mTvNearHeading.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nearbyNowOnClick();
            }
        });

        // This ImageView's tap calls gotoFreeWifiDetailView.
        View mFreeWifiImage = Utils.findRequiredView(source, R.id.free_wifi_image, "field 'freeWifiImage' and method 'gotoFreeWifiDetailView'");
        target.freeWifiImage = Utils.castView(mFreeWifiImage, R.id.free_wifi_image, "field 'freeWifiImage'", ImageView.class);
        freeWifiClick = mFreeWifiImage;
        mFreeWifiImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoFreeWifiDetailView();
            }
        });

        // This ImageView's tap calls gotoCollectHotspot.
        View mCollectHotSpot = Utils.findRequiredView(source, R.id.collect_hotspot, "field 'collectHotspot' and method 'gotoCollectHotspot'");
        target.collectHotspot = Utils.castView(mCollectHotSpot, R.id.collect_hotspot, "field 'collectHotspot'", ImageView.class);
        collectHotspotClick = mCollectHotSpot;
        mCollectHotSpot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoCollectHotspot();
            }
        });

        // A tap on the view with id track_data calls gotoWifi. This binding alone decides which
        // activity method that tap reaches.
        View mTackData = Utils.findRequiredView(source, R.id.track_data, "field 'trackData' and method 'gotoWifi'");
        target.trackData = Utils.castView(mTackData, R.id.track_data, "field 'trackData'", ImageView.class);
        trackDataClick = mTackData;
        mTackData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoWifi();
            }
        });

        // A tap on the view with id scan_to_connect calls gotoScanDevice.
        View mScanToConnect = Utils.findRequiredView(source, R.id.scan_to_connect, "field 'scanConnect' and method 'gotoScanDevice'");
        target.scanConnect = Utils.castView(mScanToConnect, R.id.scan_to_connect, "field 'scanConnect'", ImageView.class);
        scanConnectClick = mScanToConnect;
        mScanToConnect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoScanDevice();
            }
        });

        // The second ViewPager, separate from viewpagerDump. It is the last plain field bound.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        // Only a method appears in the description because the activity has no field for this
        // view. The lookup is still required, so a layout without this id fails here.
        View mTapAction = Utils.findRequiredView(source, R.id.img_tap_acton, "method 'bottomSheetHeaderOnClick'");
        tapActionClick = mTapAction;
        mTapAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomSheetHeaderOnClick();
            }
        });

        // A click-only binding: no field is set, and navClick is the sole reference to the view
        // kept for cleanup.
        View mNavImage = Utils.findRequiredView(source, R.id.fab_nav, "method 'onClickNav'");
        navClick = mNavImage;
        mNavImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNav();
            }
        });

        // The last binding. A tap calls showDirection, and no activity field receives the view.
        View mDirectionImage = Utils.findRequiredView(source, R.id.fab_direction, "method 'showDirection'");
        directionClick = mDirectionImage;
        mDirectionImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDirection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before being cleared. The null check and the following
        // field clearing then act on the same activity.
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a second call throws even if this one fails partway
        // through.
        this.target = null;

        // Every view field the constructor set on the activity is nulled here. After unbind,
        // activity code that reads these fields sees null rather than a view from a destroyed
        // hierarchy.
        target.mAppBarMap = null;
        target.mToolBar = null;
        target.mFabEat = null;
        target.mFabDrink = null;
        target.mFabShop = null;
        target.mFabCamera = null;
        target.mSearch = null;
        target.mMenu = null;
        target.tapActionLayout = null;
        target.bottomSheet = null;
        target.fab_li_layout = null;
        target.mRecyclerHotFavour = null;
        target.mRecyclerAttraction = null;
        target.mRecycler_welcome_gifts = null;
        target.mRecyclerTraveller = null;
        target.mRecyclerNeighbourhoods = null;
        target.mRecyclerOtherDestination = null;
        target.mRecyclerLocalExperiences = null;
        target.mRecyclerWhereToEat = null;
        target.mRecyclerShop = null;
        target.mContainer = null;
        target.mMainContainer = null;
        target.mMapFrame = null;
        target.mToolBarCustom = null;
        target.mRlOverseas = null;
        target.mLlNearBy = null;
        target.mBsMainLayout = null;
        target.recycler_near_by_picks = null;
        target.viewpagerDump = null;
        target.mHeadingAttraction = null;
        target.heading_welcome_gifts = null;
        target.sub_welcome_gifts = null;
        target.mSubAttraction = null;
        target.mHeadingLocalExperiences = null;
        target.mSubLocalExperiences = null;
        target.mHeadingWhereToEat = null;
        target.mSubWhereToEat = null;
        target.mHeadingWhereToShop = null;
        target.mSubWhereToShop = null;
        target.mHeadingNeighbourhoods = null;
        target.mSubNeighbourhoods = null;
        target.headingOtherDestination = null;
        target.subOtherDestination = null;
        target.mHeadingTraveller = null;
        target.mSubTraveller = null;
        target.btn_search = null;
        target.mRefresh = null;
        target.mRlShimmerViewContainer = null;
        target.mShimmerViewContainer = null;
        target.mShimmerViewTop20 = null;
        target.mSimmerViewAttraction = null;
        target.mSimmerViewWelcomeGifts = null;
        target.mSimmerViewLocalExperiences = null;
        target.mSimmerViewWhereToEat = null;
        target.mSimmerViewWhereToShop = null;
        target.mSimmerViewNeighbourhoods = null;
        target.mShimmerViewOtherDestination = null;
        target.mSimmerViewTraveller = null;
        target.mSimmerViewFab = null;
        target.near_heading = null;
        target.freeWifiImage = null;
        target.collectHotspot = null;
        target.trackData = null;
        target.scanConnect = null;
        target.viewPager = null;

        // Removing the listener breaks the link from the view back to the activity held by the
        // anonymous listener. The field is then nulled so this object stops holding the view too.
        fabEatClick.setOnClickListener(null);
        fabEatClick = null;
        fabDrinkClick.setOnClickListener(null);
        fabDrinkClick = null;
        fabShopClick.setOnClickListener(null);
        fabShopClick = null;
        fabCameraClick.setOnClickListener(null);
        fabCameraClick = null;
        searchFabClick.setOnClickListener(null);
        searchFabClick = null;
        menuFabClick.setOnClickListener(null);
        menuFabClick = null;
        // The bottom-sheet and header views are detached in the same way. Each pair must stay
        // together, because nulling first would make the next setOnClickListener call throw.
        searchNearByClick.setOnClickListener(null);
        searchNearByClick = null;
        refreshClick.setOnClickListener(null);
        refreshClick = null;
        nearHeadingClick.setOnClickListener(null);
        nearHeadingClick = null;
        freeWifiClick.setOnClickListener(null);
        freeWifiClick = null;
        collectHotspotClick.setOnClickListener(null);
        collectHotspotClick = null;
        trackDataClick.setOnClickListener(null);
        trackDataClick = null;
        scanConnectClick.setOnClickListener(null);
        scanConnectClick = null;
        // The three click-only views have no activity field to null. Detaching them here is the
        // only cleanup they receive.
        tapActionClick.setOnClickListener(null);
        tapActionClick = null;
        navClick.setOnClickListener(null);
        navClick = null;
        directionClick.setOnClickListener(null);
        directionClick = null;
    }
}

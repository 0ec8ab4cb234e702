/*
 * Shows the products of one category as a vertical list, with a horizontal strip of subcategory
 * filters above it that lives in the shared DataController.catergoricalFilters list. onCreate
 * reads the category details from the launching Intent and builds the toolbar and the full-screen
 * navigation menu. It then asks DownloadData for products, either for a filter (when the main
 * category id is "0") or for the given category id. DownloadData and FilterAdapter report back
 * through the onTaskCompleted overloads by task name, and "product_list" binds
 * DataController.productsCategory into the list and hides the shimmer placeholder. Picking a
 * filter reloads products for that subcategory, while "cat_change" swaps the filter list for the
 * one matching mType and restarts the screen with its own Intent.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResNotification;
import com.mirarex.travel.hotspot.adapter.FilterAdapter;
import com.mirarex.travel.hotspot.adapter.InsiderGuideAdapter;
import com.mirarex.travel.hotspot.adapter.MainCategoryAdapterMini;
import com.mirarex.travel.hotspot.adapter.WifiManagementAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.fragment.SearchDialogFragment;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.helper.PrefManager;
import com.mirarex.travel.hotspot.model.Category;
import com.mirarex.travel.hotspot.model.CategoryListResult;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnFilterApplied;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * DownloadData and FilterAdapter are both given this activity as their listener, so all loading
 * results and filter taps arrive through the two onTaskCompleted overloads.
 */
public class InsiderGuidesActivity extends BaseActivity implements OnTaskCompleted,OnFilterApplied{

    @BindView(R.id.layout_main_cat)
    CoordinatorLayout mMainContainer;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarCat;
    @BindView(R.id.toolbar_title)
    TextView mTittle;
    @BindView(R.id.toolbar)
    Toolbar mToolBarCat;
    @BindView(R.id.fab_menu_cat)
    FloatingActionButton mMenu;
    @BindView(R.id.recycler_cat)
    RecyclerView recyclerView;
    private UserSeassion userSeassion;
    private PrefManager prefManager;
    @BindView(R.id.fab_sort)
    FloatingActionButton sort;
    @BindView(R.id.fab_filter)
    FloatingActionButton filter;
    private DownloadData downloadData;
    public Service service;
    private Dialog dialog;
    /**
     * These badge views are static and are shared by every instance; onDestroy clears each one
     * only while it still points at this instance's views.
     */
    public static TextView textCartItemCount;
    /**
     * No code in this class assigns this view; setupBadge skips it while it is null.
     */
    public static TextView textWishListCount;
    public static TextView textNotificationCount;
    LinearLayoutManager mLayoutManager;
    private Locale locale;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    InsiderGuideAdapter mInsiderGuideAdapter;
    ArrayList<Product> categoricalViewList;
    private String auth_token;
    /**
     * Points into the inflated navigation menu, not the toolbar; setupBadge guards each use of it
     * because onDestroy can set it to null.
     */
    public static TextView menuNotificationText;
    private String LanguageID;
    FilterAdapter filterAdapter;
    @BindView(R.id.filters_list)
    RecyclerView filters_list;
    private ArrayList<Product> filterDataArrayList = new ArrayList<>();
    private Alerts alerts;
    private boolean isOpen = false;
    private Context context = this;
    private String filterDate = "";
    /**
     * These start as "0", and budget and lowBudget copy them once, when the object is built.
     */
    public String MAX_VALUE = "0";
    public String MIN_VALUE = "0";
    private String budget = MAX_VALUE;
    private String lowBudget = MIN_VALUE;
    private boolean instant_conformation = false;
    private String TAG = "CategoricalActivity";
    private String TAG_EXCEP = "Exception";
    private View viewMenu;
    private int SORT_PHL = 100;
    /**
     * Set only by the "mZone" callback, when DataController.mifi_conn_zone is non-null.
     */
    private boolean isConnectedMifi=false;
    /**
     * mCategory becomes the toolbar title; mCategoryId is the id whose products are loaded when
     * the main category id is not "0", and refreshActivity passes it on again.
     */
    private String mCategory, mCategoryId;
    private String mCat;
    /**
     * On "cat_change", this picks which shared subcategory list replaces the filters; its default
     * is the id that the menu also uses for the inside_guider entry.
     */
    private String mType;
    /**
     * Index of the filter chip to preselect, from KEY_INDEX, defaulting to 0; it must be a valid
     * index into catergoricalFilters when it is used.
     */
    private int position;
    private String mArea;
    boolean isMainCat=false;
    private String currentLocale;
    private Activity mActivity=this;

    /**
     * Wraps the incoming context with the saved app language, so resources for this activity
     * resolve in that language. The session is built from newBase because the activity's own base
     * context is not attached yet at this point.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));

    }

    /**
     * Order matters: the views must be bound before the extras fill them, and the service, session
     * and DownloadData must exist before the first product request. The badges and filters are set
     * up after that request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorical_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mArea = intent.getStringExtra(Constant.KEY_AREA);
        mCategory = intent.getStringExtra(Constant.KEY_CATEGORY);
        position = intent.getIntExtra(Constant.KEY_INDEX, 0);
        mCat = intent.getStringExtra(Constant.KEY_MAIN_CATEGORY_ID);
        mCategoryId = intent.getStringExtra(Constant.KEY_CATEGORY_ID);
        mTittle.setText(mCategory);
        // Without KEY_TYPE, mType falls back to the same id that the cat_change switch maps to
        // taskId 5.
        if(intent.hasExtra(Constant.KEY_TYPE)){
            mType = intent.getStringExtra(Constant.KEY_TYPE);
        }else{
            mType = "a3321f24-8831-4ce3-a6e3-a64ffd17";
        }
        service = Api.getAPIService(context);
        userSeassion = new UserSeassion(context);
        prefManager = new PrefManager(this);
        String langID = userSeassion.getAppLanguageID();
        LanguageID = langID;
        currentLocale = userSeassion.getAppLanaguage();
        setSupportActionBar(mToolBarCat);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left);
        // The navigation arrow closes this screen instead of going to a parent activity.
        mToolBarCat.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        UserSeassion userSeassion = new UserSeassion(context);
        downloadData = new DownloadData(context, this);
        // The token is stored with a "bearer " prefix; onResume builds the same form to detect
        // that the stored token has changed.
        auth_token = "bearer " + userSeassion.getoldToken();
        // A title-less progress dialog shared by refreshData and the map shortcut; the
        // "cat_change" callback and onDestroy dismiss it.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        alerts = new Alerts();
        // The menu view is inflated once without a parent and reused each time openMenu runs.
        viewMenu = getLayoutInflater().inflate(R.layout.navigation_layout_new, null);
        menuNotificationText = viewMenu.findViewById(R.id.notification_count);
        RecyclerView manage_wifi=viewMenu.findViewById(R.id.manage_wifi_menus);
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setAlignItems(AlignItems.STRETCH);
        manage_wifi.setLayoutManager(flexboxLayoutManager2);
        ArrayList<String> macc = new ArrayList<>();
        // Copies the string array into a list because WifiManagementAdapter takes an ArrayList.
        String[] macs = getResources().getStringArray(R.array.manage_wifi);
        for (int i = 0; i < macs.length; i++) {
            macc.add(macs[i]);
        }
        manage_wifi.setAdapter(new WifiManagementAdapter(this, macc,mActivity));
        // Category shortcuts for the menu: the first uses "Top20" as both id and name, and every
        // other entry pairs a fixed id with a localized string.
        ArrayList<Category> arrayList = new ArrayList<>();
        Category category = new Category("Top20", "Top20");
        arrayList.add(category);
        Category category1 = new Category("59bad58c-89d5-465d-bcf3-7540bcce", getResources().getString(R.string.welcome_gifts));
        arrayList.add(category1);

        Category category2 = new Category("52890555-b4ec-4836-8dd7-3ad8ed13", getResources().getString(R.string.attraction_amp_activities));
        arrayList.add(category2);

        Category category3 = new Category("94bb7b56-6ec8-4152-a5a4-2b35b1fe", getResources().getString(R.string.experience));
        arrayList.add(category3);

        Category category4 = new Category("c8bcea64-5d05-4e23-a24b-3ad43df7", getResources().getString(R.string.where_to_eat));
        arrayList.add(category4);

        Category category5 = new Category("cb8d6436-428f-4bc7-9d6a-dbe4708e", getResources().getString(R.string.where_to_shop));
        arrayList.add(category5);

        Category category6 = new Category("a9274b0a-991d-49b5-ac34-4b54af61", getResources().getString(R.string.neighbourhoods));
        arrayList.add(category6);

        Category category7 = new Category("a3321f24-8831-4ce3-a6e3-a64ffd17", getResources().getString(R.string.inside_guider));
        arrayList.add(category7);

        RecyclerView main_categories=viewMenu.findViewById(R.id.main_categories);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        main_categories.setLayoutManager(flexboxLayoutManager);
        RecyclerView.Adapter mAdapter = new MainCategoryAdapterMini(context, arrayList);
        main_categories.setAdapter(mAdapter);

        // Its answer comes back as the "mZone" task.
        downloadData.get_device_zone();
        System.out.println("mCategoryId--"+mCategoryId);
        // If KEY_MAIN_CATEGORY_ID is absent, mCat is null and equalsIgnoreCase throws. The catch
        // prints the message and skips the menu refresh, badges and filters, but the status bar is
        // still colored afterwards.
        try {
            // A main category id of "0" loads the products of filter 0. Any other value loads by
            // mCategoryId.
            if(mCat.equalsIgnoreCase("0")){
                isMainCat=true;
                shimmer_view_container.startShimmerAnimation();
                loadFirstSubcategoryProducts(DataController.catergoricalFilters.get(0).Id);
            }else{
                isMainCat=false;
                shimmer_view_container.startShimmerAnimation();
                downloadData.getProductListData(auth_token,mCategoryId, LanguageID,"500","0", true);
            }
            // Makes the system rebuild the options menu, which runs onCreateOptionsMenu and binds
            // the toolbar badge views.
            invalidateOptionsMenu();
            setupBadge();
            // On the "0" path, loadFirstSubcategoryProducts has already attached filterAdapter,
            // which is still null on this first call. This line creates the real adapter and marks
            // position again.
            setupFilters(position);

        } catch (Exception e) {
            System.out.println(TAG_EXCEP + e.getMessage());
        }
        changeStatusBarColor();
    }


    /**
     * Clears every filter selection and marks the entry at the position field, not one derived
     * from the argument. It then reattaches the adapter so the chips redraw, shows the shimmer and
     * requests products for subCategoryId, which come back as "product_list". Throws if
     * catergoricalFilters has no element at position.
     */
    public void loadFirstSubcategoryProducts(String subCategoryId) {
        for (int i = 0; i < DataController.catergoricalFilters.size(); i++) {
            if (DataController.catergoricalFilters.get(i).selection) {
                DataController.catergoricalFilters.get(i).selection = false;
            }
        }
        DataController.catergoricalFilters.get(position).selection = true;
        filters_list.setAdapter(filterAdapter);
        filters_list.scrollToPosition(position);
        shimmer_view_container.setVisibility(View.VISIBLE);
        shimmer_view_container.startShimmerAnimation();
        isMainCat = false;

        downloadData.getProductListData(auth_token, subCategoryId, LanguageID, "500", "0", true);
    }




    /**
     * Lays the filters out horizontally, selects one chip and attaches a new FilterAdapter with
     * this activity as listener. With an empty filter list it only sets the layout manager, and
     * filterAdapter keeps its previous value. For example, position 3 marks entry 3 and scrolls
     * the strip so that chip 3 is visible. The parameter hides the field of the same name.
     */
    public void setupFilters(int position){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        filters_list.setLayoutManager(layoutManager);
        if (DataController.catergoricalFilters.size() > 0) {
            // Stops at the first selected entry, so only that one is cleared; this is enough while
            // at most one filter is selected, which every selection path in this class keeps.
            for(SubCategory localFilter : DataController.catergoricalFilters) {
                if (localFilter.selection) {
                    localFilter.selection = false;
                    break;
                }
            }
            // 400 leaves every filter unselected
            if (position != 400) {
                DataController.catergoricalFilters.get(position).selection = true;
            }
            filterAdapter = new FilterAdapter(context,DataController.catergoricalFilters,this);
            filters_list.setAdapter(filterAdapter);
            filters_list.scrollToPosition(position);
        }


        }

    @OnClick(R.id.fab_menu_cat)
    public void onClickFabMenu(){
        openMenu();
    }

    /**
     * A fresh full-screen dialog anchored to the bottom is built on each call, and every listener
     * is set again so it dismisses the dialog of this call.
     */
    public void openMenu() {
        // A view can have only one parent, and the previous dialog may still hold viewMenu;
        // without detaching, setContentView would throw IllegalStateException.
        if(viewMenu.getParent() != null) {
            ((ViewGroup)viewMenu.getParent()).removeView(viewMenu);
        }
        FloatingActionButton fab_close = viewMenu.findViewById(R.id.fab_menu_close);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(viewMenu);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        fab_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        viewMenu.findViewById(R.id.GotoBookings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookings need a real, non-guest login; guests and logged-out users go to
                // LoginActivity, with previous_activity naming the screen the user was trying to
                // reach.
                Boolean isGuest = userSeassion.checkGuestLogin();
                if(!isGuest && userSeassion.checkLogin()){
                    Intent i = new Intent(InsiderGuidesActivity.this, MyOrderActivity.class);
                    startActivity(i);
                    mBottomSheetDialog.dismiss();
                }else{
                    mBottomSheetDialog.dismiss();
                    Intent i = new Intent(InsiderGuidesActivity.this, LoginActivity.class);
                    i.putExtra("previous_activity", "MyOrderActivity");
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });
        viewMenu.findViewById(R.id.GotoAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(InsiderGuidesActivity.this, ProfileActivity.class);
                startActivity(i);
                mBottomSheetDialog.dismiss();

            }
        });
        // Unlike bookings, the wish list checks only checkLogin, not the guest flag.
        viewMenu.findViewById(R.id.GotoWishlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSeassion.checkLogin()) {
                    Intent k = new Intent(InsiderGuidesActivity.this, WishListActivity.class);
                    startActivity(k);
                    mBottomSheetDialog.dismiss();
                } else {
                    Intent i = new Intent(InsiderGuidesActivity.this, LoginActivity.class);
                    i.putExtra("previous_activity", "WishListActivity");
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    mBottomSheetDialog.dismiss();
                }
            }
        });
        // Shows the progress dialog and closes this screen before opening the map.
        viewMenu.findViewById(R.id.GotoMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                finish();
                dialog.show();
                Intent i = new Intent(InsiderGuidesActivity.this, MapActivity.class);
                startActivity(i);
                finish();
            }
        });
        viewMenu.findViewById(R.id.GotoNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSeassion.checkLogin()) {
                    Intent i = new Intent(InsiderGuidesActivity.this, NotificationActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    mBottomSheetDialog.dismiss();
                } else {
                    Intent i = new Intent(InsiderGuidesActivity.this, LoginActivity.class);
                    i.putExtra("previous_activity", "NotificationActivity");
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });
    }

    /**
     * Linear, case-insensitive search of DataController.categoryListResultArrayList by main
     * category id. Returns the first matching name, or null when nothing matches or the list is
     * empty. refreshActivity uses it for the new title.
     */
    public String getMainCategoryName(String id) {
        for (CategoryListResult category : DataController.categoryListResultArrayList) {
            if (category.MainCategoryId.equalsIgnoreCase(id)) {
                return category.MainCategoryName;
            }
        }
        return null;
    }

    /**
     * The notification and cart items use custom action views, which take the touches themselves,
     * so each click listener forwards to onOptionsItemSelected with its own menu item. The badge
     * views are looked up inside these action views and stored in the static fields before
     * setupBadge runs, so the counts appear at once.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_for_detail_view, menu);
        /* init badge */
        final MenuItem menuItemNotification = menu.findItem(R.id.action_notification);
        final MenuItem menuItemCart = menu.findItem(R.id.action_cart);
        final View notificationIconView = MenuItemCompat.getActionView(menuItemNotification);
        final View wishListIconView = MenuItemCompat.getActionView(menuItemCart);
        textCartItemCount = wishListIconView.findViewById(R.id.cart_count);
        textNotificationCount = notificationIconView.findViewById(R.id.notification_count);
        setupBadge();
        wishListIconView.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Rebuilds three badges from shared data: cart count from DsCart, wish-list count from
     * DataController.WishListDataList, and unread notifications. Each count is capped at 99, so
     * 150 cart orders show "99". A null wish-list or notification list leaves that badge as it
     * was. Each badge view is skipped while it is null.
     */
    private void setupBadge() {
        // The cart order list is reread from the local store on every call and written into
        // DataController.ordHeds, so other screens see the same list.
        DataController.ordHeds = new DsCart(context).getOrder();
        if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
            int itemSize = DataController.ordHeds.size();
            if (textCartItemCount != null) {
                if (DataController.ordHeds.size() == 0) {
                    if (textCartItemCount.getVisibility() != View.GONE) {
                        textCartItemCount.setVisibility(View.GONE);
                    }
                } else {
                    textCartItemCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    if (textCartItemCount.getVisibility() != View.VISIBLE) {
                        textCartItemCount.setVisibility(View.VISIBLE);
                        textCartItemCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    }
                }
            }
        } else {
            if (textCartItemCount != null && textCartItemCount.getVisibility() != View.GONE) {
                textCartItemCount.setVisibility(View.GONE);
            }
        }

        if (DataController.WishListDataList != null && DataController.WishListDataList.size() > 0) {
            int itemSize = DataController.WishListDataList.size();
            if (textWishListCount != null) {
                if (itemSize == 0) {
                    if (textWishListCount.getVisibility() != View.GONE) {
                        textWishListCount.setVisibility(View.GONE);
                    }
                } else {
                    textWishListCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    if (textWishListCount.getVisibility() != View.VISIBLE) {
                        textWishListCount.setVisibility(View.VISIBLE);
                        textWishListCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    }
                }
            }
        } else if (DataController.WishListDataList != null) {
            if (textWishListCount != null && textWishListCount.getVisibility() != View.GONE) {
                textWishListCount.setVisibility(View.GONE);
            }
        }
        try {
            // The menu's notification badge starts hidden; it becomes visible again only when a
            // logged-in user has unread notifications.
            menuNotificationText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int NotificationCount = 0;
        // Unread notifications count only for a logged-in session. For example, 5 notifications
        // with 2 read give "3". When logged out with a non-empty list, the else-if branch hides
        // the toolbar badge.
        if (DataController.NotificationList != null && DataController.NotificationList.size() > 0 && userSeassion.checkLogin()) {
            for (ResNotification notification : DataController.NotificationList)
                if (!notification.isRead) NotificationCount++;
            try {
                if (NotificationCount == 0) {
                    if (menuNotificationText.getVisibility() != View.GONE) {
                        menuNotificationText.setVisibility(View.GONE);
                    }
                } else {
                    menuNotificationText.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    if (menuNotificationText.getVisibility() != View.VISIBLE) {
                        menuNotificationText.setVisibility(View.VISIBLE);
                        menuNotificationText.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (textNotificationCount != null) {
                if (NotificationCount == 0) {
                    if (textNotificationCount.getVisibility() != View.GONE) {
                        textNotificationCount.setVisibility(View.GONE);
                    }
                } else {
                    textNotificationCount.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    if (textNotificationCount.getVisibility() != View.VISIBLE) {
                        textNotificationCount.setVisibility(View.VISIBLE);
                        textNotificationCount.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    }
                }
            }
        } else if (DataController.NotificationList != null) {
            if (textNotificationCount != null && textNotificationCount.getVisibility() != View.GONE) {
                textNotificationCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cart returns true at once. The notification case and other items fall through to the
     * superclass. A logged-out cart tap passes a "fav" extra of 100 to LoginActivity, not
     * previous_activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_cart:
                if (userSeassion.checkLogin()) {
                    Intent cartIntent = new Intent(InsiderGuidesActivity.this, ShoppingCartActivity.class);
                    startActivity(cartIntent);
                } else {
                    Intent i = new Intent(InsiderGuidesActivity.this, LoginActivity.class);
                    i.putExtra("fav", 100);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
                return true;

            case R.id.action_notification:
                if (userSeassion.checkLogin()) {
                    Intent i = new Intent(InsiderGuidesActivity.this, NotificationActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    Intent i = new Intent(InsiderGuidesActivity.this, LoginActivity.class);
                    i.putExtra("previous_activity", "NotificationActivity");
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes any "search" dialog already in the fragment manager, so at most one is shown. The
     * transaction goes on the back stack, and show() adds and commits it.
     */
    public void searchLocations() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("search");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DialogFragment dialogFragment = new SearchDialogFragment();
        dialogFragment.show(ft, "search");
    }

    /**
     * The light-status-bar flag needs API 23 or higher, so older devices keep the default bar.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. Dark
     * icons go on a white bar.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Dispatches on the task name, and unknown names are ignored. "product_list" fills the list,
     * "Favourite" refreshes the badges, and "mZone" records a MiFi zone.
     */
    @Override
    public void onTaskCompleted(String task) {
        int taskId=-1;
        switch (task) {
            case "product_list":
                bindData();
                return;
            case "Favourite":
                setupBadge();
                return;
            case "mZone":
                if(DataController.mifi_conn_zone!=null){
                    isConnectedMifi=true;
                }
                return;
            case "update_wish_list":
                return;
            // Always dismisses the progress dialog first. mType is then mapped to a taskId, and
            // that picks which shared subcategory list replaces the filters. For example, the
            // default mType gives taskId 5 and DataController.subCategories_travellers. An mType
            // not listed leaves taskId at -1, so nothing is refreshed.
            case "cat_change":{
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                switch (mType){
                    case "52890555-b4ec-4836-8dd7-3ad8ed13":
                        taskId=0;
                        break;
                    case "94bb7b56-6ec8-4152-a5a4-2b35b1fe":
                        taskId=1;
                        break;
                    case "c8bcea64-5d05-4e23-a24b-3ad43df7":
                        taskId=2;
                        break;
                    case "cb8d6436-428f-4bc7-9d6a-dbe4708e":
                        taskId=3;
                        break;
                    case "a9274b0a-991d-49b5-ac34-4b54af61":
                        taskId=4;
                        break;
                    case "a3321f24-8831-4ce3-a6e3-a64ffd17":
                        taskId=5;
                        break;
                    case "59bad58c-89d5-465d-bcf3-7540bcce":
                        taskId=6;
                        break;
                        default:
                            break;

                }
                switch (taskId){
                    case 0:
                        refreshActivity(DataController.attractions,"52890555-b4ec-4836-8dd7-3ad8ed13",position);
                        break;
                    case 1:
                        refreshActivity(DataController.localExperiences,"94bb7b56-6ec8-4152-a5a4-2b35b1fe",position);
                        break;
                    case 2:
                        refreshActivity(DataController.subCategories_where_toeat,"c8bcea64-5d05-4e23-a24b-3ad43df7",position);
                        break;
                    case 3:
                        refreshActivity(DataController.subCategories_where_toshop,"cb8d6436-428f-4bc7-9d6a-dbe4708e",position);
                        break;
                    case 4:
                        refreshActivity(DataController.subCategories_neighbours,"a9274b0a-991d-49b5-ac34-4b54af61",position);
                        break;
                    case 5:
                        refreshActivity(DataController.subCategories_travellers,"a3321f24-8831-4ce3-a6e3-a64ffd17",position);
                        break;
                    case 6:
                        refreshActivity(DataController.welcome_gifts,"59bad58c-89d5-465d-bcf3-7540bcce",position);
                        break;
                }
                return;
            }
        }
    }

    /**
     * The shared filter list is cleared and refilled in place, so anything holding
     * catergoricalFilters sees the new entries. The current Intent is reused, so extras such as
     * KEY_TYPE carry over. Finishing and starting with zero-duration transitions makes the restart
     * appear in place.
     */
    private void refreshActivity(ArrayList<SubCategory> catergoricalFilters,String id,int position) {
        DataController.catergoricalFilters.clear();
        DataController.catergoricalFilters.addAll(catergoricalFilters);
        Intent mIntent=getIntent();
        mIntent.putExtra(Constant.KEY_CATEGORY, getMainCategoryName(id));
        mIntent.putExtra(Constant.KEY_AREA, "Common");
        mIntent.putExtra(Constant.KEY_CATEGORY_ID, mCategoryId);
        // Both id extras receive mCategoryId, so the restarted screen takes the filter path only
        // when mCategoryId is "0".
        mIntent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, mCategoryId);
        mIntent.putExtra(Constant.KEY_INDEX, position);
        finish();
        overridePendingTransition(0, 0);
        startActivity(mIntent);
        overridePendingTransition(0, 0);
    }

    /**
     * Formats today as a zero-padded year-month-day string joined by hyphens. Locale.US keeps the
     * digits ASCII whatever the device language is.
     */
    public static String getCurrentDate() {
        final Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final String approvedOn = df.format(date);
        return approvedOn;

    }

    /**
     * Handles a filter tap the same way as loadFirstSubcategoryProducts, but with the tapped index
     * and that subcategory's id. index must be valid in catergoricalFilters. Other task names are
     * ignored.
     */
    @Override
    public void onTaskCompleted(String task, int index, SubCategory category) {
        if(task.equals("filter_changed")){
            System.out.println("Yes"+category.Id);
            for (int i = 0; i < DataController.catergoricalFilters.size(); i++) {
                if (DataController.catergoricalFilters.get(i).selection) {
                    DataController.catergoricalFilters.get(i).selection = false;
                }
            }
            DataController.catergoricalFilters.get(index).selection = true;
            // Attaching the same adapter again makes the strip redraw every chip with the new
            // selection.
            filters_list.setAdapter(filterAdapter);
            filters_list.scrollToPosition(index);
            isMainCat = false;
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmerAnimation();
            downloadData.getProductListData(auth_token, category.Id, LanguageID, "500", "0", true);

        }
    }

    /**
     * A new adapter is built over the shared DataController.productsCategory list on each load.
     * The shimmer is stopped and hidden only here, so it stays on until a "product_list" result
     * arrives.
     */
    private void bindData() {
        mInsiderGuideAdapter = new InsiderGuideAdapter(this, DataController.productsCategory);
        recyclerView.setAdapter(mInsiderGuideAdapter);
        shimmer_view_container.stopShimmerAnimation();
        shimmer_view_container.setVisibility(View.GONE);
    }

    @OnClick(R.id.fab_filter)
    public void onClickFilterButton(){
    }


    @OnClick(R.id.fab_sort)
    public void onClickSortButton(){
    }

    /**
     * Another screen may have changed the language or the login, so the session is reread. A
     * changed language triggers setLocale and refreshData. A changed token is stored, and
     * notifications are reloaded when the app session is logged in or a Facebook access token
     * exists and has not expired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupBadge();
        mMenu.setEnabled(true);
        userSeassion = new UserSeassion(context);
        String langID = userSeassion.getAppLanguageID();
        LanguageID = langID;
        if (!currentLocale.equals(userSeassion.getAppLanaguage())) {
            setLocale();
            refreshData();
        }
        // auth_token is updated before the reload, so the same token does not trigger a second
        // reload on the next resume.
        if (!auth_token.equals("bearer " + userSeassion.getoldToken())) {
            auth_token = "bearer " + userSeassion.getoldToken();
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean isLoggedInweb = accessToken != null && !accessToken.isExpired();
            if (userSeassion.checkLogin() || isLoggedInweb) {
                downloadData.getAllNotificationData(auth_token, LanguageID);
            }
        }

    }

    /**
     * Dismissing a showing dialog avoids leaking its window when the activity goes away. Each
     * static badge view is cleared only if it still belongs to this instance. A newer instance,
     * such as the one refreshActivity starts, may already have set its own views before this
     * onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (menuNotificationText != null && viewMenu != null && menuNotificationText == viewMenu.findViewById(R.id.notification_count)) {
            menuNotificationText = null;
        }
        if (textCartItemCount != null && mToolBarCat != null && textCartItemCount == mToolBarCat.findViewById(R.id.cart_count)) {
            textCartItemCount = null;
        }
        if (textNotificationCount != null && mToolBarCat != null && textNotificationCount == mToolBarCat.findViewById(R.id.notification_count)) {
            textNotificationCount = null;
        }
        super.onDestroy();
    }
    /**
     * Applies the saved language through LocaleHelper and sets the locale field for "en", "zh" and
     * "in"; any other code leaves that field unchanged. Any exception is swallowed.
     */
    public void setLocale() {
        try {
            String selection = userSeassion.getAppLanaguage();
            LocaleHelper.setLocale(this, selection);
            switch (selection) {
                case "en": {
                    locale = new Locale("en");
                }
                break;
                case "zh": {
                    locale = new Locale("zh");
                }
                break;
                case "in": {
                    locale = new Locale("in");
                }
                break;
                default:

            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the progress dialog if it is not showing, rereads the session's language id and token,
     * and requests a fresh category list. In this class, the only dismissals of that dialog are in
     * the "cat_change" branch and in onDestroy.
     */
    private void refreshData() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        userSeassion = new UserSeassion(context);
        String langID = userSeassion.getAppLanguageID();
        LanguageID = langID;
        auth_token = "bearer " + userSeassion.getoldToken();
        downloadData.getCategoryListResultForRefresh(auth_token, userSeassion.getAppLanguageID());
    }
}

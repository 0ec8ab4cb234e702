/*
 * Shows the user's notifications in a list: onCreate starts a download, and onTaskCompleted fills
 * the list when the download reports back. The results are read from the shared static
 * DataController.NotificationList rather than passed in, so initDataSet depends on DownloadData
 * having stored them before the callback. A toolbar menu item toggles an edit panel and the
 * adapter's editable mode. Tapping an item dispatches on a string tag to open another screen. The
 * language stored in UserSeassion is applied to the base context before creation.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.NotificationAdapter;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.mifiReservation.ReserveHotspotActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationActivity;
import com.mirarex.travel.hotspot.model.CategoryListResult;
import com.mirarex.travel.hotspot.model.Notifications;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class NotificationActivity extends AppCompatActivity implements OnTaskCompleted,
        RecyclerItemClick {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mPlaceholder;

    @BindView(R.id.container)
    CoordinatorLayout mContainer;
    @BindView(R.id.empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.rl_edit_notification)
    RelativeLayout rlEditNotification;
    LinearLayoutManager mLayoutManager;
    private DownloadData downloadData;
    private UserSeassion userSeassion;
    private String LanguageID;
    private String auth_token;
    List<Notifications> notificationslist;
    NotificationAdapter mNotificationAdapter;
    private Alerts alerts;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Created here because attachBaseContext runs before onCreate; the stored language wraps
        // the context so resources resolve in that language.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        getIntent();
        userSeassion = new UserSeassion(this);
        // This activity is both the context and the completion listener, so the download reports
        // back through onTaskCompleted.
        downloadData = new DownloadData(this, this);
        // Builds the authorization header value by prefixing the stored token with lowercase
        // bearer and a space.
        auth_token = "bearer " + userSeassion.getoldToken();
        LanguageID = userSeassion.getAppLanguageID();
        alerts = new Alerts();
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.notifications);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Back navigation finishes with a slide that mirrors the forward transitions used
                // when opening other screens.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // A user who is not logged in never triggers a download; the shimmer is hidden and the
        // empty view shown instead.
        if (userSeassion.checkLogin()) {
            mPlaceholder.startShimmerAnimation();
            if (isInternetAvailable()) {
                downloadData.getAllNotificationData(auth_token, LanguageID);
            } else {
                alerts.showWarning(mContainer, getString(R.string.notification_no_connection));
            }
        } else {
            mPlaceholder.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only from the completion callback. It stops the placeholder and attaches an adapter
     * when the shared list has at least one entry. A null or empty list shows the empty view and
     * leaves the recycler without an adapter.
     */
    private void initDataSet() {
        mPlaceholder.stopShimmerAnimation();
        mPlaceholder.setVisibility(View.GONE);
        if (DataController.NotificationList != null) {
            if (DataController.NotificationList.size() > 0) {
                rlEmptyView.setVisibility(View.GONE);
                mNotificationAdapter = new NotificationAdapter(this, DataController.NotificationList);
                mNotificationAdapter.setRecyclerItemClick(NotificationActivity.this);
                recyclerView.setAdapter(mNotificationAdapter);
            } else {
                rlEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTaskCompleted(String response) {
        // Only the notification_data key is handled; any other response string from DownloadData
        // is ignored.
        switch (response) {
            case "notification_data":

                initDataSet();
                break;

        }
    }

    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available, and a null active network means
        // no connection.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Toggles the edit mode of the notification list
        if (id == R.id.action_settings) {
            // The edit panel's visibility holds the toggle state: if it is visible, edit mode is
            // on, so this tap turns it off and relabels the item EDIT.
            if (rlEditNotification.getVisibility() == View.VISIBLE) {
                item.setTitle("EDIT");
                rlEditNotification.setVisibility(View.GONE);
                try {
                    // If no non-empty list has arrived, the adapter is still null; the catch lets
                    // the panel toggle anyway.
                    mNotificationAdapter.setEditable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                item.setTitle("DONE");
                try {
                    mNotificationAdapter.setEditable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                rlEditNotification.setVisibility(View.VISIBLE);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnClickRecyclerItem(int position, String tag) {

        // Tags come from the adapter through the click callback, and the position is not used. An
        // unknown tag does nothing.
        switch (tag) {
            case "goToDashboard":
                startActivity(new Intent(this, WifiActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case "goToReserveHotspot":
                startActivity(new Intent(this, ReserveHotspotActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case "goToWifiReservation":
                // Only a full, non-guest login opens the reservation screen. Otherwise the login
                // screen opens with a previous_activity extra of wifi_promo_code.
                if (!userSeassion.checkGuestLogin() && userSeassion.checkLogin()) {
                    startActivityForResult(new Intent(NotificationActivity.this, WifiReservationActivity.class), 113);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("previous_activity", "wifi_promo_code");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
                break;

            case "goToNeighbourhood":
                // Replaces the shared static filter list with the welcome-gift entries. The same
                // fixed category id is then passed as both type and category id, with main
                // category id 0 and area Common.
                DataController.catergoricalFilters.clear();
                DataController.catergoricalFilters.addAll(DataController.welcome_gifts);
                Intent intent = new Intent(this, CategoricalActivity.class);
                intent.putExtra(Constant.KEY_TYPE, "59bad58c-89d5-465d-bcf3-7540bcce");
                // The display name comes from the cached category list and is null if that id is
                // not found there.
                intent.putExtra(Constant.KEY_CATEGORY, getMainCategoryName("59bad58c-89d5-465d-bcf3-7540bcce"));
                intent.putExtra(Constant.KEY_AREA, "Common");
                intent.putExtra(Constant.KEY_CATEGORY_ID, "59bad58c-89d5-465d-bcf3-7540bcce");
                intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, "0");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case "goToEditProfile":
                startActivity(new Intent(this, EditProfileActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }

    }

    /**
     * Scans DataController.categoryListResultArrayList in order and compares ids
     * case-insensitively. Returns the first match's name, or null when nothing matches or the list
     * is empty.
     */
    public String getMainCategoryName(String categoryid) {
        for (CategoryListResult categoryListResult : DataController.categoryListResultArrayList) {

            if (categoryListResult.MainCategoryId.equalsIgnoreCase(categoryid)) {
                return categoryListResult.MainCategoryName;
            }

        }

        return null;

    }

}

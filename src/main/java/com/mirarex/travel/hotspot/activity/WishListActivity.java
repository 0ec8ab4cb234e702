/*
 * Lists the user's wish-list products, with a shimmer placeholder and an empty-state layout.
 * onCreate sets up the toolbar and starts two downloads, the wish-list ids and the product data,
 * with this activity as the completion listener. "wish_list_product" builds the adapter and shows
 * the list. "Favourite" refreshes the rows and the empty state after a heart removal. Both cases
 * read the shared DataController.WishListArraylist.
 */
package com.mirarex.travel.hotspot.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.WishListAdapter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

/**
 * The user's wish list. The products come from the server into DataController.WishListArraylist;
 * the heart on a row removes it from that same list and from the server, and "Favourite" redraws
 * the list.
 */
public class WishListActivity extends BaseActivity implements OnTaskCompleted {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mPlaceholder;
    @BindView(R.id.empty_view)
    RelativeLayout rlEmptyView;

    private UserSeassion userSeassion;
    private DownloadData downloadData;
    /**
     * Stays null until "wish_list_product" arrives, which is why the "Favourite" case checks it.
     */
    private WishListAdapter mWishListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        ButterKnife.bind(this);
        userSeassion = new UserSeassion(this);
        downloadData = new DownloadData(this, this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_wish_list);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Must follow finish so that the exit uses the slide animations instead of the
                // default ones.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both requests send the stored token after a "bearer " prefix.
        String auth_token = "bearer " + userSeassion.getoldToken();
        // Only the "wish_list_product" branch stops this shimmer.
        mPlaceholder.startShimmerAnimation();
        // The ids are what the heart's removal matches against, so they are loaded too.
        downloadData.getWishList(auth_token);
        downloadData.getWishListProductData(auth_token, userSeassion.getAppLanguageID());
    }

    @Override
    public void onTaskCompleted(String response) {
        // A null response would throw NullPointerException in this String switch, and unknown
        // strings are ignored.
        switch (response) {
            case "wish_list_product":
                mPlaceholder.stopShimmerAnimation();
                mPlaceholder.setVisibility(View.GONE);
                // Built on the list DownloadData has just stored, so the adapter's removals and
                // this screen see the same list.
                mWishListAdapter = new WishListAdapter(this, DataController.WishListArraylist, this);
                recyclerView.setAdapter(mWishListAdapter);
                showEmptyView();
                break;
            case "Favourite":
                // When a removal finishes before the products have loaded, there is no adapter
                // yet, so only the empty view is updated.
                if (mWishListAdapter != null) {
                    mWishListAdapter.notifyDataSetChanged();
                }
                showEmptyView();
                break;
        }
    }

    /**
     * Shows the empty layout only when the shared list is empty: 0 items give VISIBLE, and 1 or
     * more give GONE. It is called after each load and removal so that the state follows the list.
     */
    private void showEmptyView() {
        rlEmptyView.setVisibility(DataController.WishListArraylist.size() > 0 ? View.GONE : View.VISIBLE);
    }
}

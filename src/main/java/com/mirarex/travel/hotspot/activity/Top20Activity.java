/*
 * Shows the popular choices in a vertical RecyclerView, with a shimmer placeholder while they
 * load. onCreate binds the views and sets up a toolbar whose back arrow finishes the screen with a
 * slide animation. It then attaches the adapter to the shared list and starts the download.
 * DownloadData calls onTaskCompleted on this activity, which hides the placeholder and swaps the
 * adapter's data.
 */
package com.mirarex.travel.hotspot.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.Top20VerticalAdapter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

/**
 * The top 20: the popular choices as a vertical list. The list already held in
 * DataController.popularChoiceArrayList shows at once, and a fresh one replaces it when
 * "PopularChoice" arrives.
 */
public class Top20Activity extends BaseActivity implements OnTaskCompleted {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mPlaceholder;

    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private Top20VerticalAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top20);
        ButterKnife.bind(this);
        userSeassion = new UserSeassion(this);
        // Built with this activity as both context and completion listener, so results arrive in
        // onTaskCompleted.
        downloadData = new DownloadData(this, this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_top20);
        // The built-in title is hidden so that only the toolbar's own TextView title shows, and
        // the home arrow is replaced by a white icon.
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
        mAdapter = new Top20VerticalAdapter(this, DataController.popularChoiceArrayList, this, this);
        recyclerView.setAdapter(mAdapter);
        // With items already in the list, the placeholder is hidden at once; with an empty list it
        // shimmers until the download finishes. The download runs in both cases.
        if (DataController.popularChoiceArrayList.size() > 0) {
            mPlaceholder.setVisibility(View.GONE);
        } else {
            mPlaceholder.startShimmerAnimation();
        }
        // The header value is the stored token after a "bearer " prefix, and the app language id
        // is sent along with it.
        downloadData.getPopularChoiceData("bearer " + userSeassion.getoldToken(), userSeassion.getAppLanguageID());
    }

    @Override
    public void onTaskCompleted(String response) {
        // Only "PopularChoice" is handled, and any other string leaves the placeholder as it is. A
        // null response would throw NullPointerException in this String switch.
        switch (response) {
            case "PopularChoice":
                mPlaceholder.stopShimmerAnimation();
                mPlaceholder.setVisibility(View.GONE);
                // DownloadData replaces the list object, so the adapter is handed the new one.
                mAdapter.updateRecycleView(DataController.popularChoiceArrayList);
                break;
        }
    }
}

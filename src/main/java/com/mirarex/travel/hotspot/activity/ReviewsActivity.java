/*
 * Shows the reviews of a product as a vertical list under a toolbar that has a back arrow.
 * onCreate binds the views, sets up the action bar, reads the Product from the launching intent
 * and passes its reviews to initReviews. It then tints the status bar. Tapping the back arrow
 * finishes the activity.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.AllReviewsAdapter;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.Review;
import com.mirarex.travel.hotspot.util.Constant;

import java.util.List;

public class ReviewsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.rv_review_list)
    RecyclerView rv_review_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        // Binding must come after setContentView because the lookups search the inflated layout.
        // Until then mToolBar is null, and setSupportActionBar on the next line depends on it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.reviewsC);

        // Elevation
        getSupportActionBar().setElevation(0f);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is hidden, so the only heading shown is the text set on
        // mToolbarTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left);

        // Navigation taps end this screen directly through finish instead of going through
        // up-navigation to a parent activity.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Only the intent itself is checked. The Product is read under Constant.KEY_PRODUCT, and
        // its reviews list is passed on unchanged.
        if(intent != null){
            Product product = intent.getParcelableExtra(Constant.KEY_PRODUCT);
            initReviews(product.reviews);
        }

        changeStatusBarColor();

    }

    private void changeStatusBarColor() {
        // The light flag needs API 23, so the bar is only made white there. Below that, the status
        // bar keeps its theme color. The light flag gives dark icons over the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
    }


    private void initReviews(List<Review> comments) {
        // Nested scrolling is switched off, so the list does not pass its scroll events to a
        // scrolling parent.
        rv_review_list.setNestedScrollingEnabled(false);

        // A vertical, non-reversed layout puts the first review of the list at the top.
        LinearLayoutManager lLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_review_list.setLayoutManager(lLayout);

        AllReviewsAdapter adapter = new AllReviewsAdapter(this, comments, 13);
        rv_review_list.setAdapter(adapter);
    }


}

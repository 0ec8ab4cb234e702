/*
 * Shows the help layout under a toolbar whose title sits in its own TextView and whose up arrow
 * closes the screen with a slide animation.
 */
package com.mirarex.travel.hotspot.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;

/**
 * The help page under a toolbar; the arrow closes it.
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Views are bound before the toolbar is handed to setSupportActionBar below.
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_help);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in title is hidden because the title TextView set above carries it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish, so the slide to the right replaces the default closing
                // animation.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
    }
}

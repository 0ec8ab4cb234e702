/*
 * Shows the credits layout in portrait, under a toolbar whose title comes from a string resource
 * and whose left arrow behaves like the system back button. The app language stored in
 * UserSeassion is applied to the base context before any layout is inflated, so the texts appear
 * in that language.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class CreditsActivity extends AppCompatActivity {
    private UserSeassion userSeassion;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the session is built from the raw base context and its
        // language then wraps that context.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        // Binding must follow setContentView because the toolbar views are looked up in the
        // inflated layout, and it must precede any use of mToolBar.
        ButterKnife.bind(this);
        //===============toolbar================
        setSupportActionBar(mToolBar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mToolbarTitle.setText(R.string.title_activity_credits);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to onBackPressed so that the arrow finishes the screen the same way
                // the system back button does.
                onBackPressed();
            }
        });
    }
}

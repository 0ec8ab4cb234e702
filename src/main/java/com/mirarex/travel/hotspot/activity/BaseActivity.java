package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.UserSeassion;

/**
 * Parent of screens that show the saved app language without an attachBaseContext of their own.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, new UserSeassion(base).getAppLanaguage()));
    }
}

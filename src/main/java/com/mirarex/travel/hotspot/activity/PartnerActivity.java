/*
 * Shows a partner's search page inside the app. onCreate reads the "url" and "title" extras sent
 * by OtherDestinationActivity.clickSearch, puts the title in the toolbar and loads the URL in a
 * WebView with JavaScript turned on. A shimmer placeholder is animated while the page loads and
 * hidden once progress reaches 100.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class PartnerActivity extends AppCompatActivity
{

    //UserSession
    private UserSeassion userSeassion;

    /**
     * As in the other activity, the language-wrapped context becomes the base before onCreate
     * runs.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        userSeassion = new UserSeassion(base);
        super.attachBaseContext(LocaleHelper.onAttach(base,userSeassion.getAppLanaguage()));
    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);

        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing pairs with the slide-up entry animation that the search screen starts,
                // sliding this screen back down.
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });

        Intent getExtras = getIntent();
        String url = getExtras.getStringExtra("url");
        String title = getExtras.getStringExtra("title");
        mToolbarTitle.setText(title);

        // Progress events come in repeatedly during a load, and each one restarts the shimmer. At
        // 100 the container is hidden, and nothing here shows it again for later pages.
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                container.startShimmerAnimation();
                if (newProgress == 100)
                {
                    container.setVisibility(View.GONE);
                }
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}

package com.mirarex.travel.hotspot.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirarex.travel.hotspot.R;

/**
 * Plays the YouTube video whose id comes in the "youtubeUrlId" extra, through the video's embed
 * page in a WebView. Back closes it.
 */
public class YoutubeVideoActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video);
        webView = findViewById(R.id.webView);

        String videoId = getIntent().getStringExtra("youtubeUrlId");
        // The chrome client lets the page play HTML5 video; the plain client keeps navigation
        // inside this WebView.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
    }

    @Override
    protected void onPause() {
        // Stops the playback while the screen is hidden.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}

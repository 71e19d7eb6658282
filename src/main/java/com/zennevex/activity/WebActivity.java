/*
 * Displays a web page whose URL and heading arrive as intent extras. The page is shown in a
 * WebView with JavaScript, wide viewport, zoom and mixed content enabled. Link navigation is
 * redirected back into the same WebView, and the back button simply closes the activity.
 */
package com.zennevex.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennevex.R;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    public WebView webView;
    public ImageView backButton;
    public TextView titleView;
    public String url;
    public String title;


    public void setupWebView() {
        // Both extras may be absent, in which case the title view gets null and loadUrl receives
        // null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        webView = findViewById(R.id.WebViewIndex);
        titleView = findViewById(R.id.titleView);
        backButton = findViewById(R.id.backView);

        titleView.setText(title);
        backButton.setBackgroundResource(R.drawable.back);
        backButton.setOnClickListener(this);
        // Pages are fitted to the screen width in a single column while keeping the page's own
        // viewport and pinch zoom.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBlockNetworkImage(false);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets the platform
        // decide which insecure subresources to load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The load is started before the custom clients are attached; both are set immediately
        // afterwards.
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewHandler());
        webView.setWebChromeClient(new WebChromeHandler());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backView) {
            finish();
        }
    }

    public class WebViewHandler extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Log.d("WebView", "访问网页结束");
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            Log.d("WebView", "开始访问网页");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            }
            return true;
        }

        /**
         * The deprecated error callback only defers to the default behaviour.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * Both callbacks only call the default implementation, so the received page title never
     * replaces the title from the intent.
     */
    public class WebChromeHandler extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setupWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

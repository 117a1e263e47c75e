/*
 * Shows the page named by the "web" extra in a WebView with JavaScript on and keeps link
 * navigation inside the view. When "isScale" is true it also enables pinch zoom and fit-to-width.
 * The back key steps back through the WebView history before closing the screen.
 */
package com.brivavio.www.vmtsapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 网页浏览：加载 extra "web" 指定的网址，"isScale" 为 true 时可缩放
 */
public class webActivity extends Activity {
    WebView webView;
    ImageView imageViewreturn;
    TextView textViewtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        textViewtitle = (TextView) findViewById(R.id.title);
        textViewtitle.setText(R.string.app_name);
        imageViewreturn = (ImageView) findViewById(R.id.returnimage);
        imageViewreturn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                webActivity.this.finish();
            }
        });
        webView = (WebView) findViewById(R.id.webview);
        // With this default client, clicked links load in this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (getIntent().getBooleanExtra("isScale", false)) {
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // A wide viewport with overview mode loads the page zoomed out to its full width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        webView.loadUrl(getIntent().getStringExtra("web"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

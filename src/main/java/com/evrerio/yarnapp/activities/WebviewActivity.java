/*
 * Shows one fixed PDF inside a WebView by passing its address to the embedded Google Docs viewer.
 * A progress bar is shown while each page loads. onCreate sets up the WebView before loading, so
 * the page-start and page-finish callbacks already apply to the first load. The client callbacks
 * then switch the bar between VISIBLE and GONE.
 */
package com.evrerio.yarnapp.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.BaseActivity;

public class WebviewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Must run before loadUrl so that JavaScript and the WebViewClient callbacks are in place
        // for the first navigation.
        initWebview();
        if (!TextUtils.isEmpty("https://api.storyapp.example/legal.pdf")) {
            // The PDF address is appended as the viewer's url query parameter, so the WebView
            // loads the viewer page rather than the raw file.
            String googleDocs = "https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                    "https://api.storyapp.example/legal.pdf";
            webView.loadUrl(googleDocs);
        } else {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initWebview() {
        // JavaScript is enabled for the viewer page that is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView url, String str) {
                super.onPageFinished(url, str);
                // The null and visibility checks mean a repeated finish callback, or a bar that is
                // already hidden, leaves the view unchanged.
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null && progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
            }
        });
    }
}

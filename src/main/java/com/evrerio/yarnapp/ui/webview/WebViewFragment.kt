package com.evrerio.yarnapp.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment

/**
 * Shows the page at its web_url argument (the paywalls' terms and privacy links) inside the app.
 */
class WebViewFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false because the fragment manager attaches the returned view to the container itself;
        // attaching here as well would add it twice.
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.web_view)
        // Without a client, the WebView would hand the link to an outside browser.
        webView.webViewClient = WebViewClient()
        // With no arguments nothing is loaded and the WebView stays blank.
        arguments?.let {
            // Trimmed because the paywalls pass their terms links with a leading space.
            webView.loadUrl(WebViewFragmentArgs.fromBundle(it).webUrl.trim())
        }
    }
}

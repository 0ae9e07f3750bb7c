/*
 * Supplies a factory from Context to WebView that builds a full-width, content-height view loading
 * a fixed URL.
 */
package com.jalnotec.core.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AnimatedNotificationWebView(private val url: String) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        webViewClient = WebViewClient()
        // Qualified this is required because inside apply the WebView's own url property would
        // shadow the class property.
        loadUrl(this@AnimatedNotificationWebView.url)
    }
}

/*
 * Extends WebView with a horizontal progress bar, added as a child at the top. The chrome client
 * moves the bar with load progress and hides it at 100.
 */
package com.belnevan.ihk.core.weidget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * A [WebView] that opens links in itself and shows a thin progress bar while a page loads.
 */
class ProgressBarWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        // WebView's LayoutParams are absolute: full width, 6 px high, placed at x 0, y 0.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0))
        settings.javaScriptEnabled = true
        // A plain WebViewClient makes links load in this view instead of going to another app.
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar shows again whenever a new load reports progress under 100.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}

package com.belroro.utils

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that calls [onTimeout] when a page has started loading but not finished within
 * [timeoutMs]. Finishing the page cancels the pending timeout.
 */
abstract class TimeoutWebViewClient(private val timeoutMs: Long = DEFAULT_TIMEOUT_MS) : WebViewClient() {

    private val handler = Handler(Looper.getMainLooper())
    private var timeoutTask: Runnable? = null

    abstract fun onTimeout(view: WebView?)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        timeoutTask?.let { handler.removeCallbacks(it) }
        val task = Runnable { onTimeout(view) }
        timeoutTask = task
        handler.postDelayed(task, timeoutMs)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        timeoutTask?.let { handler.removeCallbacks(it) }
        timeoutTask = null
        super.onPageFinished(view, url)
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 30_000L
    }
}

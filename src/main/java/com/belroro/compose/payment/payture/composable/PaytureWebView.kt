/*
 * Shows a payment page in an Android WebView and turns its events into PaytureScreenActions for
 * the caller. Messages the page posts to its window reach the app through an injected listener and
 * a JavaScript bridge named Android. Finished loads report their URL, while timeouts and
 * main-frame load errors report an error and stop all later URL reports. A stored WebView
 * reference lets an outside scroll flow move the page to its bottom.
 */
package com.belroro.compose.payment.payture.composable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView

import com.belroro.BuildConfig
import com.belroro.compose.payment.payture.PaytureScreenActions
import com.belroro.utils.TimeoutWebViewClient
import com.belroro.widget.compose.theme.WebViewBackgroundColor

import kotlinx.coroutines.flow.Flow

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun PaytureWebView(
    modifier: Modifier,
    url: String,
    action: (PaytureScreenActions) -> Unit,
    scrollEventFlow: Flow<Unit>,
    onLoadingFinished: () -> Unit
) {
    // Set by the factory. Until the view exists, scroll events find null and are dropped.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    // Keyed on Unit, so the flow is collected once while this composable stays in composition and
    // is not restarted on recomposition.
    LaunchedEffect(Unit) {
        scrollEventFlow.collect {
            webViewRef.value?.evaluateJavascript("window.scroll({ top: document.body.scrollHeight, behavior: 'smooth' });", null)
        }
    }
    AndroidView(
        modifier = modifier
            .background(color = WebViewBackgroundColor, shape = RectangleShape),
        factory = remember(url, action, onLoadingFinished) {
            {
                    ctx: Context ->
                WebView(ctx).apply {
                    webViewRef.value = this
                    settings.domStorageEnabled = true
                    settings.javaScriptEnabled = true

                    // WebView calls @JavascriptInterface methods on its own background thread, so
                    // action may run off the main thread here.
                    addJavascriptInterface(
                        object {
                            @JavascriptInterface
                            fun receiveMessage(message: String) {
                                action(
                                    PaytureScreenActions.OnReceivedMessage(message)
                                )
                            }
                        }, "Android"
                    )
                    // This static switch applies to every WebView in the process and is turned on
                    // only in debug builds.
                    if (BuildConfig.DEBUG) {
                        WebView.setWebContentsDebuggingEnabled(true)
                    }

                    webViewClient = object : TimeoutWebViewClient() {

                        // Starts true and is set false by a timeout or a main-frame error. Nothing
                        // resets it, so after one failure no later page finish reports a URL.
                        private var reportUrl: Boolean = true

                        override fun onTimeout(view: WebView?) {
                            view?.stopLoading()
                            reportUrl = false
                            action(PaytureScreenActions.OnReceivedError)
                        }

                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            super.onPageStarted(view, url, favicon)
                            // Runs on each page start and installs a window message listener that
                            // JSON-stringifies each event's data and passes it to receiveMessage
                            // above.
                            view?.loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(JSON.stringify(event.data));\n}window.addEventListener(\"message\", receiveMessage, false);})()")
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // The scroll and onLoadingFinished run on every finish, even after an
                            // error. Only the URL report checks reportUrl.
                            view?.evaluateJavascript("window.scroll({ top: document.body.scrollHeight, behavior: 'smooth' });", null)
                            onLoadingFinished()
                            if (reportUrl)
                                action(
                                    PaytureScreenActions.OnReceivedUrl(
                                        url = url.orEmpty()
                                    )
                                )
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            // Subresource failures are ignored. A null request does not compare
                            // equal to false, so it is treated as a main-frame failure.
                            if (request?.isForMainFrame == false) return
                            reportUrl = false
                            action(PaytureScreenActions.OnReceivedError)
                        }
                    }
                    loadUrl(url)
                }
            }
        },
        update = { }
    )
}

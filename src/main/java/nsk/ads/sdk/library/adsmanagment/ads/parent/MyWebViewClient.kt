/*
 * Logs page loads, resource requests and navigations for an ad WebView. After each page finishes,
 * it injects a script that makes every element's click report its id through a JavaScript
 * interface registered on the WebView as Android. Interception and URL overriding only log, then
 * defer to WebViewClientCompat's default behaviour.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebViewClientCompat

import nsk.ads.sdk.library.common.logs.NLog

class MyWebViewClient:  WebViewClientCompat() {


        override fun onPageFinished(view: WebView?, url: String?) {
            NLog.a(">>> MyWebViewClient onPageFinished() -> $url, ${view?.tag.toString()}")
            // The script runs once per finished page, so elements the page adds later get no
            // handler. Any onclick an element already had is replaced.
            view?.loadUrl(
                "javascript:" +
                        "(function() {" +
                        "var elements = document.getElementsByTagName('*');" +
                        "for (var i = 0; i < elements.length; i++) {" +
                        "    elements[i].onclick = function() {" +
                        "        Android.onElementClick(this.id);" +
                        "    };" +
                        "}" +
                        "})()"
            )
            super.onPageFinished(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {

            NLog.a(">>> MyWebViewClient shouldInterceptRequest() -> ${request?.url}, ${view?.tag}")

            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            NLog.a(">>> MyWebViewClient shouldOverrideUrlLoading() -> ${request.url}, ${view.tag}")

            return super.shouldOverrideUrlLoading(view, request)
        }
    }

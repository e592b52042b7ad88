/*
 * Payment screen data holding texts, a URL and the WebView, with loading true, height 290 and
 * showThreeDS false by default.
 */
package valvovia

import android.webkit.WebView

data class Payment(
    val title: String,
    val subTitle: String,
    val conditions: String,
    val url: String,
    val webView: WebView,
    val paytureWebViewIsLoading: Boolean = true,
    val height: Int = 290,
    val showThreeDS: Boolean = false
) : PaymentContract

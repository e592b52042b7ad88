/*
 * Runs scripts in the wrapped WebView, discarding their results, and uses this to fire the page's
 * mraid state-change event; setState is also exposed to page scripts.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView


import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState

class JavaScriptInjector(val webView: WebView) {

    internal fun evaluate(script: String) {
        webView.evaluateJavascript(script, null)
    }

    @JavascriptInterface
    fun setState(state: MraidState) {
        Log.d("JavaScriptInjector", "changeState: ${state.name}")
        // The state's text is put inside single quotes, so the page gets it as a string argument.
        evaluate("mraid.fireStateChangeEvent('$state');")
    }

}

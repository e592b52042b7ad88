/*
 * Runs JavaScript in a WebView from its message queue and discards the result.
 */
package ru.valvoro.extensions

import android.webkit.WebView

fun WebView.evaluateJs(js: String) {
    post { this.evaluateJavascript(js, null) }
}

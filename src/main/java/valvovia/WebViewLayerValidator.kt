/*
 * Checks an in-app WebView layer in a fixed order: the type must be "webview", then baseUrl and
 * contentUrl must be non-blank. The first failing check is logged and returns false, and the
 * remaining checks are skipped.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer.WebViewLayer
import valvovia.LoggerHolder.logError

internal class WebViewLayerValidator {

    fun isValid(layer: WebViewLayer): Boolean {
        if (layer.type != "webview") {
            logError(
                "InApp is invalid. WebView layer is expected to have type = webview. Actual type = ${layer.type}",
                this,
                null
            )
            return false
        }

        // Null, empty and whitespace-only values such as " " all fail.
        if (layer.baseUrl.isNullOrBlank()) {
            logError("InApp is invalid. WebView layer is expected to have non-blank baseUrl. Actual baseUrl = ${layer.baseUrl}", this, null)
            return false
        }

        if (layer.contentUrl.isNullOrBlank()) {
            logError("InApp is invalid. WebView layer is expected to have non-blank contentUrl. Actual contentUrl = ${layer.contentUrl}", this, null)
            return false
        }

        return true
    }
}

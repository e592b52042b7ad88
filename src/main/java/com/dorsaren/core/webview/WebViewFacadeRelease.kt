/*
 * Shuts the facade down: destroys the WebView, closes the socket, buffers and messaging, cancels
 * the scope, then marks it released.
 */
package com.dorsaren.core.webview

import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

internal fun WebViewFacade.release() {
    runBlocking {
        webView.destroy()
        webSocketFacade.close()
        requests.segmentRequests.values.forEach { it.segmentBuffer.closeSink() }
        requests.segmentRequests.clear()
        messages.close()
        scope.cancel()
        released = true
    }
}

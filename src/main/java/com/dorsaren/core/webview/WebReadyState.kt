/*
 * Holds two volatile flags, page ready and bridge ready, so other threads see updates.
 */
package com.dorsaren.core.webview

class WebReadyState {
    @Volatile
    var isPageReady: Boolean = false

    @Volatile
    var isBridgeReady: Boolean = false
}

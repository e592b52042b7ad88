package com.dorsaren.core.webview

import com.dorsaren.core.TeleportConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewLaunchState(configuration: TeleportConfiguration) {

    /**
     * Each flag is volatile so a write on one thread is seen by readers on others, but the flags
     * are not updated together atomically.
     */
    @Volatile
    var readyForSegments: Boolean = false

    @Volatile
    var readyForManifest: Boolean = false

    @Volatile
    var isStarted: Boolean = false

    @Volatile
    var isStartingInProgress: Boolean = false

    val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Set when the page asks for its config: from then on it can receive messages, and stateFlow
    // tells the waiting senders so.
    fun setManifestReady() {
        readyForManifest = true
        stateFlow.value = true
    }

    override fun toString(): String {
        return """
            WebViewState { 
                "isStartingInProgress": $isStartingInProgress, 
                "isStarted": $isStarted, 
                "readyForManifest": $readyForManifest
                "readyForSegments": $readyForSegments
            }
        """.trimIndent()
    }
}

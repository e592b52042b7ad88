// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the listener for the
// app going to and coming back from the background.
package com.npaw.core.listeners.background

interface BackgroundDetectionListener {
    fun onEnterBackground()

    fun onEnterForeground()
}

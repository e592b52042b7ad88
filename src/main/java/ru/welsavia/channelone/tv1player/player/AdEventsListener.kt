package ru.welsavia.channelone.tv1player.player

import android.view.KeyEvent

/**
 * The host's listener for the ad overlay: playback progress in percent, keys pressed over the ad
 * and the overlay's visibility. Every member does nothing unless overridden.
 */
interface AdEventsListener {
    fun onProgress(percent: Int) {}

    fun onKeyDown(keyCode: Int, event: KeyEvent?) {}

    fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Shared no-op instance for callers that need no ad events.
     */
    object Empty : AdEventsListener
}

/*
 * Forwards overlay events from the ad library for one ad type. Progress, key presses and
 * visibility changes go straight to the manager's ad events listener.
 */
package ru.welsavia.channelone.tv1player.ad

import android.view.KeyEvent
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.listeners.AdOverlayTrackingListener

internal class PlayerAdOverlayTrackingListener(
    private val manager: PlayerAdManagerImpl,
    private val adType: AdType
) : AdOverlayTrackingListener() {
    /**
     * A show is only logged, so listeners learn of the overlay through visibility changes.
     */
    override fun onShow() {
        Loggi.d("PlayerAdManager+++", "onShow adType: $adType")
    }

    override fun onProgress(percent: Int) {
        manager.callbacks.adEventsListener.onProgress(percent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        manager.callbacks.adEventsListener.onKeyDown(keyCode, event)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        manager.callbacks.adEventsListener.onVisibilityChanged(visible)
    }
}

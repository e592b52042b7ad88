package tv.valvoro.ads.listeners

import android.view.KeyEvent

/**
 * Hears the ad overlay: shown, playback progress, keys pressed while it has focus and visibility
 * changes. Every callback defaults to doing nothing, so subclasses override only what they need.
 */
open class AdOverlayTrackingListener {
    open fun onShow() {}

    open fun onProgress(percent: Int) {}

    open fun onKeyDown(keyCode: Int, event: KeyEvent?) {}

    open fun onVisibilityChanged(visible: Boolean) {}
}

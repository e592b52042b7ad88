/*
 * Defines the view layer drawn over a VAST video. It has setters for mute, poster, click URL,
 * offset, fullscreen and visibility, plus a view getter, event tracking and a listener slot for
 * reporting actions.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.View

public interface VastViewOverlay {
    fun setMuted(value: Boolean)
    fun setPosterUrl(value: String?)
    fun setClickUrl(value: String?)
    fun setOffset(x: Double, y: Double)
    fun setFullscreen(value: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setControlsVisible(visible: Boolean)
    fun getView() : View
    fun setLooping(loop: Boolean)
    fun setCloseVisible(visible: Boolean)
    fun trackEvent(event: String, key : String, is_llap: Boolean)
    fun setActionListener(listener: VastViewOverlayListener?)
}

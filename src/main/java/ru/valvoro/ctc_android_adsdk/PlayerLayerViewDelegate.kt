/*
 * Callbacks a PlayerLayerView reports to: state changes, attaching and detaching.
 */
package ru.valvoro.ctc_android_adsdk

public interface PlayerLayerViewDelegate {

    public fun onStateChanged(holder: PlayerLayerView, state: PlayerState)

    public fun onAttached(holder: PlayerLayerView)

    public fun onDetached(holder: PlayerLayerView)
}

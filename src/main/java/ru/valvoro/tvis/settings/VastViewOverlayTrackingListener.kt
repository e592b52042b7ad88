package ru.valvoro.tvis.settings

/**
 * Hears the overlay creative expand and move; the geometry comes in percent of the player.
 */
interface VastViewOverlayTrackingListener {
    fun onExpanded()

    fun onSizeChanged(x: Double, y: Double, width: Double, height: Double)
}

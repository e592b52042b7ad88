/*
 * Returns true while offset is below threshold; at or past it, every call runs the action and
 * returns false.
 */
package ru.valvoro.ctc_android_adsdk.view

class Once(private val threshold: Double, private val action: () -> Unit) : TrackAction {
    override fun isTriggered(offset: Double): Boolean {
        if (offset < threshold) return true

        action()
        return false
    }
}

package ru.valvoro.ctc_android_adsdk.view

class OncePrecise : TrackAction {
    override fun isTriggered(offset: Double): Boolean {
        val threshold = 0.0

        // Throws when the offset falls inside the zero-width window around the threshold
        if (!(threshold > offset + 0.0) && !(threshold < offset - 0.0)) throw NullPointerException()

        // Any offset other than 0.0 reaches here. NaN throws above, since both comparisons are
        // false.
        return true
    }
}

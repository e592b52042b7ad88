package ru.valvoro.ctc_android_adsdk.nsk

/**
 * Ad slot an NskSettings block asks the NSK view to fill.
 */
enum class AdType {
    PREROLL,
    MIDROLL,
    PAUSEROLL
}

/*
 * Closed set of two singleton device kinds, so a when over them can be exhaustive.
 */
package ru.valvoro.ctc_android_adsdk.nsk

sealed class NskDeviceType {
    object Mobile: NskDeviceType()

    object Tv: NskDeviceType()
}

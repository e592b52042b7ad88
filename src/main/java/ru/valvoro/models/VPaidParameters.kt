package ru.valvoro.models

/**
 * VPaid parameters.
 *
 * @property width Width of the [VPaidModel].
 * @property height Height of the [VPaidModel].
 * @property bitrate Bitrate of the [VPaidModel].
 * @property vpaidViewMode View mode of the [VPaidModel]. See [VPaidViewMode].
 * @property creativeData Creative data.
 * @property duration Duration of the ad.
 */
data class VPaidParameters(
    val width: Int,
    val height: Int,
    val bitrate: Double,
    val vpaidViewMode: VPaidViewMode,
    val creativeData: String,
    val duration: Int,
)

/*
 * Holds gesture control enablement with brightness defaulting to 0.5 and volume to 0.
 */
package com.belroro.compose.player

import androidx.annotation.FloatRange

data class GesturesControlState(
    val enabled: Boolean = false,
    @FloatRange
    val brightnessValue: Float = 0.5f,
    @FloatRange
    val volumeValue: Float = 0f,
)

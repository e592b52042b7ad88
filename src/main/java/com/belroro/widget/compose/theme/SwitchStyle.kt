/*
 * Builds the switch colors: checked thumb and track both Neutral50, unchecked thumb
 * NatureTransparent over a Black track, with both track alphas at 1 so the tracks are drawn at
 * full opacity.
 */
package com.belroro.widget.compose.theme

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable

@Composable
fun switchColors(): SwitchColors {
    return SwitchDefaults.colors(
        checkedThumbColor = Neutral50,
        checkedTrackColor = Neutral50,
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = NatureTransparent,
        uncheckedTrackColor = Black,
        uncheckedTrackAlpha = 1f,
        disabledUncheckedThumbColor = NatureTransparent.copy(alpha = 0.4f),
        disabledUncheckedTrackColor = Black.copy(alpha = 0.4f)
    )
}

/*
 * Builds the checkbox colors: a Neutral50 box with a Neutral90 check when checked, and
 * NatureTransparent at alpha 0.6 for the unchecked box.
 */
package com.belroro.widget.compose.theme

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable

@Composable
fun checkBoxColors(): CheckboxColors {
    return CheckboxDefaults.colors(
        checkedColor = Neutral50,
        uncheckedColor = NatureTransparent.copy(alpha = 0.6f),
        checkmarkColor = Neutral90,
        disabledColor = NatureTransparent,
        disabledIndeterminateColor = Neutral20,
    )
}

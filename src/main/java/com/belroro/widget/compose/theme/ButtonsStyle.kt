/*
 * Supplies Material button styling: primary and secondary color sets, each with enabled and
 * disabled background and content colors, plus an elevation with no shadow.
 */
package com.belroro.widget.compose.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun primaryButtonColors(): ButtonColors {
    return ButtonDefaults.buttonColors(
        backgroundColor = Neutral50,
        contentColor = Neutral90,
        disabledBackgroundColor = Neutral50.copy(alpha = 0.4f),
        disabledContentColor = Neutral90.copy(alpha = 0.8f)
    )
}

@Composable
fun secondaryButtonColors(): ButtonColors {
    // copy(alpha) replaces the alpha rather than scaling it, so this background has alpha 0.4 and
    // the disabled background below has alpha 0.24, not 0.096.
    val disabledColor = NatureTransparent.copy(alpha = 0.4f)

    return ButtonDefaults.buttonColors(
        backgroundColor = disabledColor,
        contentColor = NatureTransparent70,
        disabledBackgroundColor = disabledColor.copy(alpha = 0.24f),
        disabledContentColor = NatureTransparent
    )
}

@Composable
fun buttonElevation(): ButtonElevation {
    // All elevations (default, pressed, disabled) are zero, so no state casts a shadow.
    return ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
}

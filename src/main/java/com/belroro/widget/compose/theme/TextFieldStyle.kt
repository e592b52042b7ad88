/*
 * Builds the text field colors: a Neutral20 background at alpha 0.64, a Neutral50 cursor, and the
 * same NatureTransparent indicator at alpha 0.4 whether or not the field has focus.
 */
package com.belroro.widget.compose.theme

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable

@Composable
fun textFieldColors(): TextFieldColors {
    return TextFieldDefaults.textFieldColors(
        backgroundColor = Neutral20.copy(alpha = 0.64f),
        cursorColor = Neutral50,
        focusedIndicatorColor = NatureTransparent.copy(alpha = 0.4f),
        unfocusedIndicatorColor = NatureTransparent.copy(alpha = 0.4f)
    )
}

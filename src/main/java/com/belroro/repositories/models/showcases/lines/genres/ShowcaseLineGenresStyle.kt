/*
 * Holds a genres row's look: composable header style, more-button string resource id and uppercase
 * flag.
 */
package com.belroro.repositories.models.showcases.lines.genres

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface ShowcaseLineGenresStyle {
    val headerStyle: TextStyle @Composable get
    @get:StringRes val moreBtnText: Int
    val isUppercase: Boolean
}

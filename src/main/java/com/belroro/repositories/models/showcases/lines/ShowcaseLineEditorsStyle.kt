/*
 * Per-style presentation contract for the editors line: header text style, button label resource
 * and uppercase flag.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface ShowcaseLineEditorsStyle {
    @get:Composable
    val headerStyle: TextStyle

    @get:StringRes
    val moreBtnText: Int
    val isUppercase: Boolean
}

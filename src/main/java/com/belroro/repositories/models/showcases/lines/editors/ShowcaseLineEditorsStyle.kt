/*
 * Describes the look of an editors line's header and more button, as supplied per showcase style.
 */
package com.belroro.repositories.models.showcases.lines.editors

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface ShowcaseLineEditorsStyle {
    val headerStyle: TextStyle
        @Composable get

    @get:StringRes
    val moreBtnText: Int

    val isUppercase: Boolean
}

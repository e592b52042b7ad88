/*
 * Gives genres lines in the General style a bold header text style, the genre_btn_all label for
 * the more button, and no uppercasing.
 */
package com.belroro.repositories.models.showcases.lines

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.belroro.widget.compose.theme.boldTextStyle
import kotlin.text.Typography

internal class ShowcaseLineGenresGeneralStyle : ShowcaseLineGenresStyle {
    override val headerStyle: TextStyle
        /**
         * The getter is Composable, so this value can be read only during composition.
         */
        @Composable get() = boldTextStyle(Typography)
    override val moreBtnText: Int
        get() = R.string.genre_btn_all
    override val isUppercase: Boolean
        get() = false
}

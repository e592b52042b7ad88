/*
 * Gives genres lines in the Search style a regular-weight header text style, the shorter all label
 * for the more button, and uppercasing.
 */
package com.belroro.repositories.models.showcases.lines

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.belroro.widget.compose.theme.regularTextStyle
import kotlin.text.Typography

internal class ShowcaseLineGenresSearchStyle : ShowcaseLineGenresStyle {
    override val headerStyle: TextStyle
        /**
         * Like the General style, this is read only during composition.
         */
        @Composable
        get() = regularTextStyle(Typography)
    override val moreBtnText: Int
        get() = R.string.all
    override val isUppercase: Boolean
        get() = true
}

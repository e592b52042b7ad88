/*
 * Describes how a genres line looks in one ShowcaseStyle; ShowcaseLineGenres.styleOf picks the
 * implementation.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface ShowcaseLineGenresStyle {
    val headerStyle: TextStyle
        /**
         * Callers must read this during composition.
         */
        @Composable get
    /**
     * Holds a string resource id, not text.
     */
    @get:StringRes
    val moreBtnText: Int
    val isUppercase: Boolean
}

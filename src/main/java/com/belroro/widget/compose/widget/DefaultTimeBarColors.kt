/*
 * Declares the four colors a time bar draws (unplayed, thumb, played and buffered), each read from
 * composable getters.
 */
package com.belroro.widget.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface DefaultTimeBarColors {
    @Composable
    fun getUnplayedColor(): Color

    @Composable
    fun getThumbColor(): Color

    @Composable
    fun getPlayedColor(): Color

    @Composable
    fun getBufferedColor(): Color
}

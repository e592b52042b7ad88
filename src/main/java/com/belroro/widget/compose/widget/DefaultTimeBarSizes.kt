/*
 * Supplies the time bar's sizes and shapes. thumbWidth sets both the thumb and the bar height, and
 * trackHeight sets the drawn track.
 */
package com.belroro.widget.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Stable
interface DefaultTimeBarSizes {
    @Composable
    fun thumbWidth(): Dp

    @Composable
    fun trackHeight(): Dp

    @Composable
    fun trackShape(): Shape

    @Composable
    fun thumbShape(): Shape
}

/*
 * Holds a fixed set of time bar colors and returns them unchanged from the composable getters.
 * Equality and hashing cover all four colors, so two instances built from the same colors compare
 * equal.
 */
package com.belroro.widget.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal class DefaultTimeBarDefaultColors(
    val unplayedColor: Color,
    val playedColor: Color,
    val bufferedColor: Color,
    val thumbColor: Color
) : DefaultTimeBarColors {
    @Composable
    override fun getUnplayedColor(): Color = unplayedColor

    @Composable
    override fun getThumbColor(): Color = thumbColor

    @Composable
    override fun getPlayedColor(): Color = playedColor

    @Composable
    override fun getBufferedColor(): Color = bufferedColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly this class, and a null argument also fails here.
        if (other?.javaClass != javaClass) return false

        other as DefaultTimeBarDefaultColors

        // Colors are compared by value, so field order here does not matter.
        return unplayedColor == other.unplayedColor &&
                thumbColor == other.thumbColor &&
                bufferedColor == other.bufferedColor &&
                playedColor == other.playedColor
    }

    override fun hashCode(): Int {
        // Combines the same four fields equals compares, with the usual multiplier of 31, so equal
        // instances always hash alike.
        var result = unplayedColor.hashCode()
        result = 31 * result + thumbColor.hashCode()
        result = 31 * result + bufferedColor.hashCode()
        result = 31 * result + playedColor.hashCode()
        return result
    }
}

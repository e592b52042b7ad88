/*
 * Holds a fixed set of time bar sizes and shapes and returns them unchanged from the composable
 * getters. Equality and hashing cover the thumb size, track height and both shapes, so two
 * instances built from equal values compare equal.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Immutable
internal class DefaultTimeBarDefaultSizes(
    val thumbSize: Dp,
    val trackHeight: Dp,
    val thumbShape: Shape,
    val trackShape: RoundedCornerShape,
) : DefaultTimeBarSizes {
    @Composable
    override fun trackHeight(): Dp {
        return trackHeight
    }

    /**
     * The thumb's width comes from the single thumbSize value.
     */
    @Composable
    override fun thumbWidth(): Dp {
        return thumbSize
    }

    @Composable
    override fun thumbShape(): Shape {
        return thumbShape
    }

    @Composable
    override fun trackShape(): Shape {
        return trackShape
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DefaultTimeBarDefaultSizes

        // Shapes are compared with their own equals, so the result depends on how each shape type
        // defines equality.
        return thumbSize == other.thumbSize &&
                trackHeight == other.trackHeight &&
                thumbShape == other.thumbShape &&
                trackShape == other.trackShape
    }

    override fun hashCode(): Int {
        // Hashes the same four fields equals compares, with a multiplier of 31, so equal instances
        // always hash alike.
        var result = thumbSize.hashCode()
        result = 31 * result + trackHeight.hashCode()
        result = 31 * result + thumbShape.hashCode()
        result = 31 * result + trackShape.hashCode()
        return result
    }
}

/*
 * Holds window bounds together with a display density, convertible back to an Android Rect, and
 * compares by value over both fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.graphics.Rect
import androidx.window.core.Bounds

internal class WindowMetricsData(val bounds: Bounds, val density: Float) {
    /**
     * An Android Rect is accepted and wrapped in Bounds.
     */
    constructor(rect: Rect, density: Float) : this(Bounds(rect), density)
    fun toRect(): Rect = bounds.let { Rect(it.left, it.top, it.right, it.bottom) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before bounds and density are compared.
        if (javaClass != other?.javaClass) return false
        other as WindowMetricsData
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, using a 31 multiplier.
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}

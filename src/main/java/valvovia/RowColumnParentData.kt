/*
 * Holds per-child layout data for rows and columns: a weight, a fill flag and an optional
 * cross-axis alignment, defaulting to 0, true and null. equals and hashCode both cover all three
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.CrossAxisAlignment

internal class RowColumnParentData {
    var weight: Float = 0.0f
    var fill: Boolean = true
    var crossAxisAlignment: CrossAxisAlignment? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = (result * 31 + fill.hashCode()) * 31
        result = (result + (crossAxisAlignment?.hashCode() ?: 0)) * 31
        return result
    }

    override fun toString(): String = "RowColumnParentData(weight=$weight, fill=$fill, " +
        "crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}

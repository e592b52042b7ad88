/*
 * Equality and hashing depend only on the wrapped insets, so two wrappers around equal insets are
 * equal. toString names the wrapped insets and the one kept side.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection


/**
 * Wraps [insets], keeping only the bottom side; every other side is 0.
 */
class SidesInsetsWrapper(
    insets: WindowInsets,
) : WindowInsets {
    val insets: WindowInsets = insets

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = 0

    override fun getTop(density: Density): Int = 0

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = 0

    /**
     * Density is passed straight through, so the result is the wrapped insets' own pixel value.
     */
    override fun getBottom(density: Density): Int =
        insets.getBottom(density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is SidesInsetsWrapper) {
            return this.insets == other.insets
        }

        return false
    }

    /**
     * Mixing in the constant side mask keeps this hash apart from the bare insets' hash. It still
     * agrees with equals, which compares only the insets.
     */
    override fun hashCode(): Int {
        var result = insets.hashCode()
        // 32 is the bottom-only sides mask
        result = 31 * result + 32.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append('(')
        append(insets)
        append(" only ")
        // The kept sides are bottom only (mask 0x20): "WindowInsetsSides(Bottom)".
        append(WindowInsetsSides.Bottom.toString())
        append(')')
    }
}

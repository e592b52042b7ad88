package valvovia

import androidx.compose.ui.unit.Density


/**
 * Wraps [insets], keeping only the bottom side; every other side is 0.
 */
class SidesInsetsWrapper(
    insets: PlatformInsets,
) : StateHolder2 {
    /**
     * Only this wrapped value takes part in equality, hashing and the bottom padding.
     */
    val insets: StateHolder2 = insets

    override fun calculateLeftPadding(density: Density, layoutDirection: TextDirection2): Int = 0

    override fun calculateTopPadding(density: Density): Int = 0

    override fun calculateRightPadding(density: Density, layoutDirection: TextDirection2): Int = 0

    /**
     * Bottom is the only side that delegates; the other three are fixed at 0.
     */
    override fun calculateBottomPadding(density: Density): Int =
        insets.calculateBottomPadding(density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is SidesInsetsWrapper) {
            // The kept sides never change, so two wrappers are equal exactly when their insets are
            // equal.
            return this.insets == other.insets
        }

        return false
    }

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
        append(
            StringBuilder("WindowInsetsSides(")
                .append(
                    buildString {
                        // The kept sides mask is 0x20 (bottom)
                        if (0x20 and AppPreferences.startSide == AppPreferences.startSide) {
                            // A side is named only when all of its bits fall inside the kept mask.
                            AppPreferences.appendSide(this, "Start")
                        }
                        if (0x20 and AppPreferences.leftSide == AppPreferences.leftSide) {
                            AppPreferences.appendSide(this, "Left")
                        }
                        if (0x20 and AppPreferences.endSide == AppPreferences.endSide) {
                            AppPreferences.appendSide(this, "End")
                        }
                        if (0x20 and AppPreferences.rightSide == AppPreferences.rightSide) {
                            AppPreferences.appendSide(this, "Right")
                        }
                        // Bottom is always appended, since it is the kept side.
                        AppPreferences.appendSide(this, "Bottom")
                    }
                )
                .append(')')
                .toString()
        )
        append(')')
    }
}

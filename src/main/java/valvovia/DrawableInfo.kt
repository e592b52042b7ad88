/*
 * Pairs a drawable with a flag and a coil DataSource kind, and all three decide equality and the
 * hash code; kind is compared by identity, which is the same as value comparison for enum
 * constants.
 */
package valvovia

import android.graphics.drawable.Drawable
import coil3.decode.DataSource

class DrawableInfo(
    val drawable: Drawable,
    val flag: Boolean,
    val kind: DataSource
) : ValueBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableInfo &&
            drawable == other.drawable &&
            flag == other.flag &&
            kind === other.kind
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + flag.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }
}

package valvovia

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Compose's [Dp] value class as Java reaches it: a dp travels as its raw float, and these compare,
 * print and box it with Dp's own members.
 */
object DimensionUtils {
    /** Dp equality of two raw values. */
    @JvmStatic
    fun equalsImpl(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun dpEquals(a: Float, b: Float): Boolean = equalsImpl(a, b)

    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = equalsImpl(a, b)

    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = equalsImpl(a, b)

    /** Dp order of two raw values: negative, zero or positive. */
    @JvmStatic
    fun compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

    /** Dp's text form, such as "12.0.dp" or "Dp.Unspecified". */
    @JvmStatic
    fun toStringImpl(value: Float): String = Dp(value).toString()

    @JvmStatic
    fun toDpString(value: Float): String = toStringImpl(value)

    @JvmStatic
    fun format(value: Float): String = toStringImpl(value)

    /** The raw value boxed as a [Dp], for callers that hand it on as an object. */
    @JvmStatic
    fun box(value: Float): Any = Dp(value)

    /** [Density.roundToPx] of a raw dp value, which Java cannot call by its mangled name. */
    @JvmStatic
    fun roundToPx(density: Density, value: Float): Int = with(density) { Dp(value).roundToPx() }
}

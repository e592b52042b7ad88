/*
 * Turns Float arguments into Dp and applies Compose's padding. Real work happens only in the
 * four-side masked padding, the masked and unmasked horizontal/vertical padding, the uniform
 * padding, the PaddingValues padding and the paddingValues builder. Every other function forwards
 * its arguments unchanged to one of these, so a change to a base function changes all of its
 * aliases. Start and end follow the layout direction, as in Compose.
 */
package valvovia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding modifiers with plain float dp arguments, callable from Java. The trailing mask of the
 * masked forms marks arguments the caller left at their default (bit 1 the first, bit 2 the
 * second, ...); every default is 0dp.
 */
object PaddingModifiers {

    /**
     * Example: mask 5 (bits 1 and 4) with start 8, top 4, end 12, bottom 2 gives 0, 4, 0, 2. Bits
     * above the argument count are ignored. Negative values pass through unchanged, and Compose's
     * padding rejects them.
     */
    private fun pick(value: Float, mask: Int, bit: Int): Float = if (mask and bit != 0) 0f else value

    /** Start, top, end and bottom padding. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = pick(start, mask, 1).dp, top = pick(top, mask, 2).dp,
            end = pick(end, mask, 4).dp, bottom = pick(bottom, mask, 8).dp,
        )

    /**
     * Identical in behavior to the four-side masked padding, including its mask bits.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as paddingEdges.
     */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as paddingEdges.
     */
    @JvmStatic
    fun padSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as paddingEdges, despite the name; defaults come only from the mask.
     */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as paddingEdges.
     */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * The six-argument paddingWith; the four-argument overload below applies horizontal and
     * vertical instead.
     */
    @JvmStatic
    fun paddingWith(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as paddingEdges.
     */
    @JvmStatic
    fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Returns a Modifier. The paddingValues overload further down takes the mask first and returns
     * PaddingValues instead.
     */
    @JvmStatic
    fun paddingValues(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /** Horizontal and vertical padding; mask bit 1 defaults horizontal, bit 2 vertical. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = pick(horizontal, mask, 1).dp, vertical = pick(vertical, mask, 2).dp)

    /**
     * Identical to the masked horizontal/vertical padding: bit 1 for horizontal, bit 2 for
     * vertical.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Applies vertical padding too, not only horizontal.
     */
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Applies horizontal padding too, not only vertical.
     */
    @JvmStatic
    fun paddingVertical(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Same result as paddingSymmetric.
     */
    @JvmStatic
    fun symmetricPaddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Masked overload; the three-argument symmetricPadding below has no defaults.
     */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Same result as paddingSymmetric.
     */
    @JvmStatic
    fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Four-argument overload of paddingWith, covering both axes.
     */
    @JvmStatic
    fun paddingWith(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Same result as paddingSymmetric.
     */
    @JvmStatic
    fun withPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Masked overload; the three-argument paddingAxes below requires both values.
     */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Same result as paddingSymmetric.
     */
    @JvmStatic
    fun paddingAxesWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Same result as paddingSymmetric.
     */
    @JvmStatic
    fun paddedWith(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Applies vertical padding as well as start and end.
     */
    @JvmStatic
    fun paddingStartEnd(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /** Horizontal and vertical padding, both given. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Both values are required; no mask means no 0dp defaults.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    /**
     * Same result as paddingSymmetric without a mask.
     */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    /**
     * Same result as paddingSymmetric without a mask.
     */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    /**
     * Same result as paddingSymmetric without a mask.
     */
    @JvmStatic
    fun paddingHorizontalVertical(modifier: Modifier, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    /** The same padding on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Applies one value to all four sides.
     */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float) = padding(modifier, all)

    /**
     * Same result as paddingAll.
     */
    @JvmStatic
    fun allPadding(modifier: Modifier, all: Float) = padding(modifier, all)

    /** Padding taken from a PaddingValues. */
    @JvmStatic
    fun padding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    /**
     * Applies every side of values, not only the horizontal ones.
     */
    @JvmStatic
    fun horizontal(modifier: Modifier, values: PaddingValues) = padding(modifier, values)

    /**
     * Same result as horizontal(modifier, values).
     */
    @JvmStatic
    fun paddingFrom(modifier: Modifier, values: PaddingValues) = padding(modifier, values)

    /** PaddingValues(horizontal, vertical); mask bit 1 defaults horizontal, bit 2 vertical. */
    @JvmStatic
    fun paddingValues(mask: Int, horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues(horizontal = pick(horizontal, mask, 1).dp, vertical = pick(vertical, mask, 2).dp)

    /**
     * Same result as the four-side masked padding.
     */
    @JvmStatic
    fun each(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as each.
     */
    @JvmStatic
    fun eachDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Same result as each.
     */
    @JvmStatic
    fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Sets all four sides, and any side whose mask bit is set gets 0dp.
     */
    @JvmStatic
    fun only(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        padding(modifier, start, top, end, bottom, mask)

    /**
     * Overload of horizontal(modifier, values); this one applies both axes, with a mask.
     */
    @JvmStatic
    fun horizontal(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)

    /**
     * Both values are required; no mask.
     */
    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float) = padding(modifier, horizontal, vertical)

    /**
     * Same result as paddingAll.
     */
    @JvmStatic
    fun all(modifier: Modifier, all: Float) = padding(modifier, all)
}

/** The callers' second name for the padding helpers. */
typealias Paddings = PaddingModifiers

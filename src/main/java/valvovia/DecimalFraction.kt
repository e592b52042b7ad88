package valvovia

import kotlin.math.abs

/**
 * A fixed-point number equal to [numerator] / 10 ^ [scale], ordered by value.
 *
 * Hashcode must not be computed for this class.
 *
 * @param numerator raw number / 10 ^ scale
 * @param scale number of digits after the decimal point
 */
class DecimalFraction(val numerator: Int, val scale: Int) : Comparable<DecimalFraction> {
    init {
        require(scale >= 0) { "Digits must be non-negative, but was $scale" }
    }

    /**
     * Re-expresses the value with target digits after the point. Raising the scale multiplies, and
     * lowering it divides and truncates toward zero. Example: 1234 at scale 2 gives 12340 at scale
     * 3 and 123 at scale 1.
     */
    fun scaledTo(target: Int): Int {
        val s1 = scale
        val v1 = numerator
        return when {
            target == s1 -> v1
            target > s1 -> v1 * POWERS_OF_TEN[target - s1]
            else -> v1 / POWERS_OF_TEN[s1 - target]
        }
    }

    override fun compareTo(other: DecimalFraction): Int {
        // Both sides go to the larger scale, which only multiplies, so no digits are dropped.
        val s = maxOf(scale, other.scale)
        return scaledTo(s).compareTo(other.scaledTo(s))
    }

    override fun equals(other: Any?): Boolean {
        if (other is DecimalFraction) {
            // Equality ignores scale: 15 at scale 1 equals 150 at scale 2, though their fields
            // differ.
            val s = maxOf(scale, other.scale)
            return scaledTo(s) == other.scaledTo(s)
        }

        return false
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val s = scale
        val v = numerator
        val den = POWERS_OF_TEN[s]
        val sign = if (v < 0) "-" else ""
        return "$sign${(v / den).toString().removePrefix("-")}." + (abs(v % den) + den).toString().removePrefix("1")
    }
}

/** 10^0 .. 10^9, indexed by the number of digits. */
private val POWERS_OF_TEN = intArrayOf(
    1, 10, 100, 1_000, 10_000, 100_000, 1_000_000, 10_000_000, 100_000_000, 1_000_000_000,
)

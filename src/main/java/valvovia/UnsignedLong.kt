package valvovia

/**
 * An unsigned 64-bit integer.
 *
 * @constructor Creates an instance with specified value.
 */
public class UnsignedLong @PublishedApi internal constructor(@PublishedApi internal val data: Long) :
    Comparable<UnsignedLong> {

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this object is equal to the specified [other] value,
     * a negative number if it's less than [other],
     * or a positive number if it's greater than [other].
     */
    public override operator fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit maps the unsigned order onto the signed one
        return (this.data xor Long.MIN_VALUE).compareTo(other.data xor Long.MIN_VALUE)
    }

    /**
     * Compares this value with the specified value for equality.
     */
    public override operator fun equals(other: Any?): Boolean {
        // Equality uses the raw bits, which matches compareTo returning zero only for equal data.
        return (other is UnsignedLong) && (this.data == other.data)
    }

    /**
     * Returns a hash code for this value.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }

    /**
     * Returns the string representation of this value, unsigned decimal representation.
     */
    override fun toString(): String {
        // toULong reinterprets the bits, so data = -1 prints as 18446744073709551615.
        return data.toULong().toString()
    }

    companion object {
        /**
         * Compares two raw values for equality.
         */
        @JvmStatic
        fun valuesEqual(first: Long, second: Long): Boolean {
            // Equal signed bits always mean equal unsigned values, so no conversion is needed.
            return first == second
        }
    }
}

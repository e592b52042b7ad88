/*
 * Wraps an Int whose bits are read as an unsigned 32-bit number for comparison and printing.
 */
package valvovia

internal class UnsignedInt(val value: Int): Comparable<UnsignedInt> {
    override fun compareTo(other: UnsignedInt): Int {
        // Flipping the sign bit maps unsigned order onto signed order, so -1 (all bits set) sorts
        // above 1.
        val thisSigned = value xor Int.MIN_VALUE
        val otherSigned = other.value xor Int.MIN_VALUE
        return thisSigned.compareTo(otherSigned)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedInt && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    // Prints the bits as an unsigned 32-bit number
    override fun toString(): String {
        return (value.toLong() and 0xffffffffL).toString()
    }

    companion object
}

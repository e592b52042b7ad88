/*
 * Wraps a Byte and compares and prints it as unsigned, so byte -1 shows as 255 and sorts above 1.
 */
package valvovia

@JvmInline
public value class UnsignedByte(public val `data`: Byte) : Comparable<UnsignedByte> {
    public companion object {
    }

    public override operator fun compareTo(other: UnsignedByte): Int {
        return data.toUByte().compareTo(other.data.toUByte())
    }

    public override fun toString(): String {
        return data
            .toUByte()
            .toString()
    }
}

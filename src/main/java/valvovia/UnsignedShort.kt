package valvovia

/**
 * An unsigned 16-bit value: data holds the raw bits, so (short) -1 stands for 65535.
 */
public class UnsignedShort(@JvmField public val `data`: Short) {

    // Prints the bits as an unsigned 16-bit number
    override fun toString(): String {
        return (data.toInt() and 0xffff).toString()
    }
}

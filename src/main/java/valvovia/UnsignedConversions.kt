package valvovia

/**
 * Text forms of unsigned values.
 */
public object UnsignedConversions {

    /**
     * The digits of value read as an unsigned 64-bit number in the given radix, so -1L gives
     * "18446744073709551615" in radix 10.
     */
    @JvmStatic
    public fun toUnsignedString(radix: Int, value: Long): String {
        return java.lang.Long.toUnsignedString(value, radix)
    }
}

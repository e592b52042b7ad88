package valvovia

/**
 * Names a keyboard type code of [ImeOptions] the way Compose's KeyboardType prints it.
 */
object KeyboardTypeHelper {
    fun toText(value: Int): String = when (value) {
        0 -> "Unspecified"
        1 -> "Text"
        2 -> "Ascii"
        3 -> "Number"
        4 -> "Phone"
        5 -> "Uri"
        6 -> "Email"
        7 -> "Password"
        8 -> "NumberPassword"
        9 -> "Decimal"
        else -> "Invalid"
    }
}

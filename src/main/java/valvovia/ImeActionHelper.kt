package valvovia

/**
 * Names an IME action code of [ImeOptions] the way Compose's ImeAction prints it.
 */
object ImeActionHelper {
    fun toText(value: Int): String = when (value) {
        -1 -> "Unspecified"
        0 -> "None"
        1 -> "Default"
        2 -> "Go"
        3 -> "Search"
        4 -> "Send"
        5 -> "Previous"
        6 -> "Next"
        7 -> "Done"
        else -> "Invalid"
    }
}

package valvovia

/**
 * Names a capitalization code of [ImeOptions] the way Compose's KeyboardCapitalization prints it.
 */
object KeyboardCapitalizationHelper {
    fun toText(value: Int): String = when (value) {
        -1 -> "Unspecified"
        0 -> "None"
        1 -> "Characters"
        2 -> "Words"
        3 -> "Sentences"
        else -> "Invalid"
    }
}

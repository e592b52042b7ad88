package valvovia

/**
 * The enums of a DivKit text input (DivDefaults): each constant's value is its name in a card,
 * and TO_STRING and FROM_STRING convert to and from it (FROM_STRING gives null for an unknown name).
 */
enum class InputAutocapitalization(@JvmField val value: String) {
    AUTO("auto"),
    NONE("none"),
    WORDS("words"),
    SENTENCES("sentences"),
    ALL_CHARACTERS("all_characters");

    companion object {
        @JvmField
        val TO_STRING: (InputAutocapitalization) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> InputAutocapitalization? = { text -> entries.firstOrNull { it.value == text } }
    }
}

/** The action the keyboard's enter key shows. */
enum class InputEnterKeyType(@JvmField val value: String) {
    DEFAULT("default"),
    GO("go"),
    SEARCH("search"),
    SEND("send"),
    DONE("done");

    companion object {
        @JvmField
        val TO_STRING: (InputEnterKeyType) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> InputEnterKeyType? = { text -> entries.firstOrNull { it.value == text } }
    }
}

enum class InputKeyboardType(@JvmField val value: String) {
    SINGLE_LINE_TEXT("single_line_text"),
    MULTI_LINE_TEXT("multi_line_text"),
    PHONE("phone"),
    NUMBER("number"),
    EMAIL("email"),
    URI("uri"),
    PASSWORD("password");

    companion object {
        @JvmField
        val TO_STRING: (InputKeyboardType) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> InputKeyboardType? = { text -> entries.firstOrNull { it.value == text } }
    }
}

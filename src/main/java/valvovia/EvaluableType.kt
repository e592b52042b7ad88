package valvovia

/**
 * Type of a DivKit function's argument or result. value holds the serialized string, and TO_STRING
 * and FROM_STRING convert to and from it.
 */
enum class EvaluableType(@JvmField val value: String) {
    STRING("string"),
    INTEGER("integer"),
    NUMBER("number"),
    BOOLEAN("boolean"),
    DATETIME("datetime"),
    COLOR("color"),
    URL("url"),
    DICT("dict"),
    ARRAY("array");

    companion object {
        @JvmField
        val TO_STRING: (EvaluableType) -> String = { it.value }

        /** Null for a string that names no type. */
        @JvmField
        val FROM_STRING: (String) -> EvaluableType? = { text -> entries.firstOrNull { it.value == text } }
    }
}

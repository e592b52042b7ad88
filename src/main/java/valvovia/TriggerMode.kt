package valvovia

/**
 * When a DivKit trigger runs its actions: each time its condition turns true, or on each change of a variable in it. value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class TriggerMode(@JvmField val value: String) {
    ON_CONDITION("on_condition"),
    ON_VARIABLE("on_variable");

    companion object {
        @JvmField
        val TO_STRING: (TriggerMode) -> String = { it.value }

        /** Null for a string that names no constant. */
        @JvmField
        val FROM_STRING: (String) -> TriggerMode? = { text -> entries.firstOrNull { it.value == text } }
    }
}

package valvovia

/**
 * One choosable option: its id and the value reported when it is picked.
 */
class OptionItem(val id: String, val value: String) {
    companion object {
        /** Used when no option matches the current selection. */
        @JvmField
        val DEFAULT = OptionItem("", "")
    }
}

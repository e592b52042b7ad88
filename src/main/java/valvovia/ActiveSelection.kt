package valvovia

/**
 * The option that is selected now; its id is the current option's id.
 */
class ActiveSelection(val current: OptionItem) {
    val id: String
        get() = current.id
}

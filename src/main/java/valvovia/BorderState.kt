package valvovia

/**
 * The entity that ElementTemplate is the template of, written from ElementTemplate: it names the
 * type as its JsonTemplate type and reads BorderState.DEFAULT, a shared default value, while its
 * companion loads. No file builds one otherwise or reads its members.
 */
class BorderState {
    companion object {
        @JvmField
        val DEFAULT = BorderState()
    }
}

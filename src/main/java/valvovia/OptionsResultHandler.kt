package valvovia

/**
 * Turns the action an options dialog reports into the value its flow emits: the action paired with
 * the selected position.
 */
class OptionsResultHandler(val isCancelable: Boolean, val selectedPosition: Int) : (String?) -> Any? {
    override fun invoke(action: String?): Any? = action to selectedPosition
}

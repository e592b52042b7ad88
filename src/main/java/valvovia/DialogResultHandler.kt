package valvovia

/**
 * Turns the action a message dialog reports (the pressed button, null when the dialog was
 * cancelled) into the value its flow emits. The value is passed on as it comes; isCancelable and
 * mode are kept as DialogResolver gives them.
 */
class DialogResultHandler(val isCancelable: Boolean, val mode: Int) : (String?) -> Any? {
    override fun invoke(action: String?): Any? = action
}

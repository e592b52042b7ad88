package valvovia

/** The subscription screen's back button: the click is tracked and the router goes back. */
object CloseEvent : BaseEmptyType()

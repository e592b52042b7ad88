package valvovia

/** The subscription screen's refresh request: the view model loads the purchase again. */
object RefreshEvent : BaseEmptyType()

package valvovia

/** The common supertype of the callback holders. */
abstract class CallbackBase

package valvovia

/** The product of the current request. */
interface CurrentRequest

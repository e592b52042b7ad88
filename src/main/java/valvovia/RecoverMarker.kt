package valvovia

/** A result of the account recovery flow. */
interface RecoverMarker

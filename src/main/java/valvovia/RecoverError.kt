package valvovia

/**
 * Holds two messages, and equality compares both.
 */
public data class Recover(val message1: String, val message2: String) : RecoverMarker

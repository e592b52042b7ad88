/*
 * Plain value types: a two-message RecoverMarker and a titled RecoverState with close-button text.
 */
package valvovia

public data class Recover(val message1: String, val message2: String) : RecoverMarker

data class RecoverError(
    val title: String,
    val description: String,
    val closeBtnText: String
) : RecoverState

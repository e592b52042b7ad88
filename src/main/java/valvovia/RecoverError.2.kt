package valvovia

/**
 * No field has a default, so all three strings must be supplied.
 */
data class RecoverError(
    val title: String,
    val description: String,
    val closeBtnText: String
) : RecoverState

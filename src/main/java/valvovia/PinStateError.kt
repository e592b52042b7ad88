package valvovia

/**
 * The failures of a PIN-state request that DefaultAccountManager.dispatchAction tells apart. Written
 * from its `when`: the first signs every method out, the others only set whether the request
 * counts as done.
 */
sealed interface PinStateError : ErrorInfo

object ErrorFailure : PinStateError {
    override val message: String? = null
}

object ErrorSilent : PinStateError {
    override val message: String? = null
}

data class ErrorWithMessage(override val message: String) : PinStateError

object ErrorRejected : PinStateError {
    override val message: String? = null
}

object ErrorUnavailable : PinStateError {
    override val message: String? = null
}

object ErrorConfirmationRequired : PinStateError {
    override val message: String? = null
}

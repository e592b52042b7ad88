package valvovia

/**
 * How a run of [SuspendedRetryController.execute] ended.
 */
sealed interface ExecuteOutcome

/** The run did nothing: another run was in progress, or the retry dialog was not confirmed. */
object SkippedOutcome : ExecuteOutcome

/** The retry dialog was shown with no subscription to renew, so nothing further was started. */
object DoneOutcome : ExecuteOutcome

/** The retry dialog was confirmed and the subscription renewal was launched. */
object ConfirmationAccepted : ExecuteOutcome

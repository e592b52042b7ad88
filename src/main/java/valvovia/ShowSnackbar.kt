package valvovia

/**
 * dismissAction defaults to a no-op suspend lambda, so dismissal does nothing unless an action is
 * given.
 */
public data class ShowSnackbar(
    val message: String,
    val action: SnackbarAction? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val dismissAction: suspend () -> Unit = {}
) : SnackbarEvent

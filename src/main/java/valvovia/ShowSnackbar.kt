package valvovia

/**
 * The snackbar event is the widget library's one; this name points at it.
 */
typealias ShowSnackbar = com.belroro.widget.compose.widget.utils.ShowSnackbar

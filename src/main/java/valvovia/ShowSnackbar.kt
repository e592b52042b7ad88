package valvovia

import com.belroro.widget.compose.widget.utils.SnackbarEvent
import com.belroro.widget.compose.widget.utils.SnackbarAction
import androidx.compose.material3.SnackbarDuration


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

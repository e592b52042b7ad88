package valvovia

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a coroutine block that takes the session's action as a view, if it is one,
 * and updates it on the main dispatcher.
 */
internal fun AdSession.updateViewOnMain(): suspend CoroutineScope.() -> Unit = {
    val view = action as? View
    withContext(Dispatchers.Main) {
        view?.invalidate()
    }
}

/**
 * Builds a coroutine block that performs the session's action; it yields null when no action is set.
 */
internal fun AdSession.updateAction(): suspend CoroutineScope.() -> Unit? = body@{
    // With no action the block returns null and performs nothing, so a null result means the
    // action was skipped.
    val current = action ?: return@body null
    current.perform()
    Unit
}

/*
 * Validates feedback through the view's analytics session. On an explicit false result, it cancels
 * the dispatcher holder, shows a status on the main thread and clears the loading-error flag.
 * Cancellation is rethrown so callers still cancel, and any other exception is only logged.
 */
package valvovia

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun validateCoroutine(self: PlayerView2, feedback: FeedbackResult, dispatcherHolder: CoroutineDispatcherHolder) {
    try {
        val analyticsSession = self.getAnalyticsSession()
        // With no session the result is null, which makes the function return early.
        val ok: Boolean? = if (analyticsSession == null) {
            null
        } else {
            coroutineScope {
                analyticsSession.validate(feedback) { self.onValidationProgress() }
            }
        }
        // Only an explicit negative result stops the job and resets the error flag.
        if (ok != false) {
            return
        }
        dispatcherHolder.cancel(null)
        withContext(Dispatchers.Main) {
            self.showStatus()
        }
        self.isLoadingError.set(false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.debug(e.toString())
    }
}

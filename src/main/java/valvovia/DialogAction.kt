/*
 * Implements a parameterless function that runs one of several player-fragment actions, picked by
 * the integer code given at construction, so one class can serve as several different callbacks.
 * Codes 0 and 1 return values: the component held by the fragment's helper and the milliseconds
 * elapsed since startTimeMillis. The other codes act on the fragment and return Unit. Code 2
 * builds a loading-timeout error dialog whose retry callback is another DialogAction with code 6,
 * which reaches the else branch and calls retry().
 */
package valvovia

import android.app.Dialog
import android.content.Context

class DialogAction(
    @JvmField val fragment: LivePlayerFragment,
    @JvmField val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        var unit: Unit? = null
        val livePlayerFragment = fragment
        // Any code outside 0..5 falls to the else branch and calls retry(), which is how the
        // dialog's retry button with code 6 is served.
        when (action) {
            0 -> {
                val playerHelper: PlayerHelper = livePlayerFragment.fragmentComponent
                return playerHelper.componentLazy.value as PlayerComponent
            }
            1 -> {
                // Returns a Long; for example, a start of 1000 and a current time of 4500 give
                // 3500.
                return System.currentTimeMillis() - livePlayerFragment.startTimeMillis
            }
            2 -> {
                val maintenanceError = livePlayerFragment.warningHandler
                // The warning type is fixed here, so only the WARNTO branch can run from this
                // call.
                val warningType = WarningType.WARNTO
                val livePlayerFragment2 = maintenanceError.fragment
                // Nothing is shown unless w() is true and g() gives a non-null context; in both
                // cases the branch ends by returning Unit.
                if (livePlayerFragment2.w()) {
                    val context: Context? = livePlayerFragment2.g()
                    if (context != null) {
                        when (warningType) {
                            WarningType.WARNTO -> {
                                // A timeout message from the view model's settings takes priority;
                                // the string resource is used only when that message is null.
                                var message: String? = livePlayerFragment2.playerViewModel().settings().timeoutMessage
                                if (message == null) {
                                    message = context.getString(com.belroro.R.string.loading_timeout_message)
                                }
                                val string = context.getString(com.belroro.R.string.video_retry_button)
                                val errorDialogBuilder = ErrorDialogBuilder(context, message, string)
                                errorDialogBuilder.onRetry = DialogAction(livePlayerFragment2, 6)
                                livePlayerFragment2.showDialog(errorDialogBuilder.build())
                            }
                            else -> {
                                ThrowHelper.throwNoWhenBranch()
                                return unit
                            }
                        }
                    }
                }
                unit = Unit
                return unit
            }
            3 -> {
                // A null current dialog makes this a no-op.
                val dialog: Dialog? = livePlayerFragment.currentDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
                return Unit
            }
            // Codes 4 and 5 both close the player and behave the same.
            4 -> {
                livePlayerFragment.closePlayer()
                return Unit
            }
            5 -> {
                livePlayerFragment.closePlayer()
                return Unit
            }
            else -> {
                livePlayerFragment.retry()
                return Unit
            }
        }
    }
}

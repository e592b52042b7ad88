/*
 * Turns dialog requests into events sent through eventSink. Each event is keyed by the current
 * activity's simple class name. When the current activity is not an ActiveSession, nothing is
 * dispatched and the request methods return EmptyDataProvider. A loading dialog is tracked in
 * pendingSession: startSession shows it and records its key, endSession dismisses it by that key
 * and clears it, and withActiveSession runs a block between the two. Message and options dialogs
 * return the DataProvider built by DialogRequests.requestCredentialFlow; sendEvent also wraps it
 * in a mapper.
 */
package valvovia

import com.belroro.base.BaseActivity as ActiveSession
import com.belroro.dialogs.ClearStack as ReportErrorEvent
import com.belroro.utils.CurrentActivityHelper as SessionStore
import java.util.UUID

class DialogResolver(
    private val sessionStore: SessionStore,
    private val eventLogger: AnalyticsTracker,
    private val eventSink: ViewModelDependencies,
) {

    /**
     * Key of the loading dialog now shown. It is non-null only between startSession and
     * endSession, and its uuid and hostKey are exactly what endSession dismisses.
     */
    var pendingSession: LoadingDialogKey? = null

    /**
     * Sends a ReportErrorEvent for the current session id; does nothing when getSessionId gives
     * null.
     */
    fun reportError() {
        val sessionId = getSessionId() ?: return
        val gv = ReportErrorEvent(sessionId)
        eventSink.dispatch(gv)
    }

    fun startSession() {
        val sessionId = getSessionId() ?: return
        // A start while a dialog is pending is ignored, so at most one loading dialog is tracked
        // and the earlier key is kept.
        if (pendingSession != null) return
        val uuid = UUID.randomUUID()
        // The key is stored before dispatch so endSession can later dismiss with the same uuid and
        // sessionId.
        pendingSession = LoadingDialogKey(uuid, sessionId)
        // The loading dialog has no buttons, so its action does nothing.
        val w: (String?) -> Unit = {}
        val data = DialogPayload
        val vp = DialogShow(uuid, sessionId, data, false, w)
        eventSink.dispatch(vp)
    }

    fun endSession() {
        val session = pendingSession ?: return
        val yo = DialogDismiss(session.uuid, session.hostKey)
        eventSink.dispatch(yo)
        // Clearing the key lets the next startSession show a new dialog, and makes a repeated
        // endSession return early without dispatching.
        pendingSession = null
    }

    /**
     * The id is the activity's simple class name, so two instances of one activity class share an
     * id. A null current activity, or any activity that is not an ActiveSession, gives null.
     */
    fun getSessionId(): String? = when (val sessionOrNull = sessionStore.getCurrentActivity()) {
        is ActiveSession<*> -> sessionOrNull.javaClass.simpleName
        else -> null
    }

    /**
     * The start and end calls bracket block; endSession runs however block completes.
     */
    public suspend fun <T : Any?> withActiveSession(block: suspend () -> T): T {
        this.startSession()
        try {
            return block()
        } finally {
            this.endSession()
        }
    }

    /**
     * Forwards unchanged to sendEvent; only the defaults differ: not cancelable, no title, no
     * negative or neutral button, no image.
     */
    public fun sendEventDefaults(message: String = "", positiveButton: PositiveDialogButton, title: String? = null, negativeButton: NegativeTextMessage? = null, neutralButton: Neutral? = null, imageResId: Int? = null, isCancelable: Boolean = false, reportError: Boolean): DataProvider = sendEvent(message, positiveButton, title, negativeButton, neutralButton, imageResId, isCancelable, reportError)

    /**
     * Needs a non-null imageResId and always passes isCancelable as false.
     */
    public fun sendEventNotCancelable(message: String, positiveButton: PositiveDialogButton, title: String?, negativeButton: NegativeTextMessage? = null, neutralButton: Neutral? = null, imageResId: Int, reportError: Boolean): DataProvider = sendEvent(message, positiveButton, title, negativeButton, neutralButton, imageResId, isCancelable = false, reportError)

    public fun sendEvent(message: String, positiveButton: PositiveDialogButton, title: String?, negativeButton: NegativeTextMessage?, neutralButton: Neutral?, imageResId: Int?, isCancelable: Boolean, reportError: Boolean): DataProvider {
        // The error is tracked before the session check, so it is logged even when no dialog can
        // be shown.
        if (reportError) {
            eventLogger.trackEvent(
                EventType4.ERROR,
                QueryChannelHolder.currentQuery,
                extraAttr = { mapOf("message" to message) },
            )
        }
        val sessionId = getSessionId() ?: return EmptyDataProvider
        // A null title is passed on as an empty string.
        val title = title ?: ""
        val bc = MessageDialogData(
            title,
            positiveButton,
            negativeButton,
            isCancelable,
            neutralButton,
            message,
            imageResId,
        )
        val xn = DialogRequests.requestCredentialFlow(
            eventSink = eventSink,
            sessionId,
            bc,
            isCancelable,
            primaryActionHandler = DialogResultHandler(isCancelable, 1),
        )
        // The flow's result is wrapped in a TransformedProvider whose DialogResultMapper receives
        // reportError, this resolver and the message.
        return TransformedProvider(xn, DialogResultMapper(reportError, this, message, null), 2)
    }

    public fun showOptionsDialog(
        items: List<*>,
        title: String,
        positiveButton: PositiveDialogButton,
        selectedPosition: Int,
        subItems: List<*>? = null,
        neutralButton: Neutral? = null,
        isCancelable: Boolean = false,
        subtitle: String = "",
    ): DataProvider {
        // Unlike sendEvent, no error is tracked here and the provider is returned without
        // wrapping.
        val sessionId = getSessionId()
        if (sessionId == null) return EmptyDataProvider
        // A null subItems becomes an empty list, so OptionsDialogData always receives a list.
        val list3 = subItems ?: emptyList<Any?>()
        val fba1 = OptionsDialogData(
            title,
            positiveButton,
            isCancelable,
            items,
            list3,
            selectedPosition,
            neutralButton,
            subtitle,
        )
        return DialogRequests.requestCredentialFlow(
            eventSink = eventSink,
            sessionId,
            fba1,
            isCancelable,
            primaryActionHandler = OptionsResultHandler(
                isCancelable,
                selectedPosition,
            ),
        )
    }
}

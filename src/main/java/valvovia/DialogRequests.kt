package valvovia

import com.belroro.dialogs.DialogData
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shows a dialog through the event bus and returns its results as a provider (the request helper
 * that the out-of-build UiHelpers2 carries as requestCredentialFlow).
 */
object DialogRequests {

    /**
     * Each call gets a fresh id. When the dialog reports an action, primaryActionHandler's value
     * goes to the returned provider and the dialog is dismissed on the same host.
     */
    @JvmStatic
    fun requestCredentialFlow(
        eventSink: ViewModelDependencies,
        hostKey: String,
        data: DialogData,
        isCancelable: Boolean,
        primaryActionHandler: (String?) -> Any?,
    ): DataProvider {
        val uuid = UUID.randomUUID()
        val channel = Channel<Any?>(Channel.UNLIMITED)
        val onAction: (String?) -> Unit = { action ->
            channel.trySend(primaryActionHandler(action))
            eventSink.dispatch(DialogDismiss(uuid, hostKey))
        }
        eventSink.dispatch(DialogShow(uuid, hostKey, data, isCancelable, onAction))
        return FlowProvider(channel.receiveAsFlow())
    }
}

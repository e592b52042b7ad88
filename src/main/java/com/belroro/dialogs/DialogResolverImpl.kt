/*
 * Builds dialog events for DialogController, keyed to the activity now on top, and runs one shared
 * loading overlay. Each show method wraps its texts in a data object and pairs it with a new
 * holder that owns a result channel. It then sends a DialogShow and hands the caller that channel
 * as a Flow. The overlay's id and host key are static, so a dismissAll on any instance hides an
 * overlay that another instance showed.
 */
package com.belroro.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.base.BaseActivity
import com.belroro.navigation.TopScreenUrlPath
import com.belroro.repositories.Result
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The activity helper supplies host keys; the analytics helper is used only when showDialog is
 * asked to track an error.
 */
class DialogResolverImpl @Inject internal constructor(
    val helper: CurrentActivityHelper,
    private val analyticsHelper: AnalyticsHelper
) : DialogResolver {

    /**
     * Shows the overlay through dismiss, then runs action and returns its Result. The finally
     * block hides the overlay through dismissAll even when action throws or is cancelled. The
     * overlay is not counted: if action calls awaitResult itself, the inner finally hides it while
     * the outer action is still running.
     */
    override suspend fun <T> awaitResult(action: suspend () -> Result<T>): Result<T> {
        dismiss()
        try {
            val result = action()
            return result
        } finally {
            dismissAll()
        }
    }

    /**
     * Clears the dialog stack of the current host key. The loading overlay fields stay set, so a
     * later dismiss may still return early.
     */
    override fun reset() {
        DialogController.send(ClearStack(getHostKey()))
    }

    override fun showDialog(
        title: String,
        message: String,
        positive: String?,
        negative: String?,
        neutral: String?,
        @DrawableRes icon: Int?,
        isCancelable: Boolean,
        trackError: Boolean
    ): Flow<TupleDialogResult> {
        val msg = message
        // With trackError, an ERROR event with the current screen path and the message goes to
        // analytics; the map is passed inside a lambda.
        if (trackError) {
            analyticsHelper.trackEvent(
                AnalyticsAction.ERROR,
                TopScreenUrlPath.currentPath,
                { mapOf("message" to msg) }
            )
        }

        val hostKey = getHostKey()

        // Null button texts become empty strings, and MessageDialog then leaves out the neutral
        // and negative buttons; the positive button is drawn even when blank.
        val messageDialog = MessageDialog()
        val messageDialogData = MessageDialogData(
            title,
            positive ?: "",
            negative ?: "",
            isCancelable = isCancelable,
            neutralButtonText = neutral ?: "",
            message = msg,
            imageResID = icon
        )
        // Both lambdas capture the data, the holder and the host key, so the dialog can later be
        // drawn and dismissed without calling back into the resolver.
        val messageDialogContentEvent: @Composable (Modifier) -> Unit = { modifier ->
            MessageDialogContent(modifier, messageDialogData, messageDialog, hostKey)
        }
        val messageDialogDismissEvent = {
            onMessageDialogDismiss(messageDialogData, messageDialog, hostKey)
        }

        val dialogShow = DialogShow(
            messageDialog.dialogId,
            hostKey,
            isCancelable,
            dialogContent = messageDialogContentEvent,
            dismissAction = messageDialogDismissEvent
        )

        DialogController.send(dialogShow)
        // The channel has no buffer, so a result passes only while someone collects; several
        // collectors of receiveAsFlow split the results rather than each getting all of them.
        return messageDialog.channel.receiveAsFlow()
    }

    override fun showDialogWithIcon(
        title: String,
        message: String,
        positive: String?,
        negative: String?,
        neutral: String?,
        @DrawableRes icon: Int,
        isCancelable: Boolean,
        trackError: Boolean
    ): Flow<TupleDialogResult> {
        return showDialog(
            title, message, positive, negative,
            neutral, icon, isCancelable,
            trackError
        )
    }

    override fun showListDialog(
        items: List<String>,
        title: String,
        message: String,
        selected: Int,
        subItems: List<String>?,
        positive: String?,
        neutral: String?,
    ): Flow<TupleDialogPositionResult> {
        val selectedPosition = selected
        val hostKey = getHostKey()

        // The list dialog is never cancelable and has no negative button; its dismiss lambda also
        // gets the starting selected position.
        val optionsDialog = OptionsDialog()
        val optionsDialogData = OptionsDialogData(
            title = title,
            positiveButtonText = positive ?: "",
            negativeButtonText = "",
            items = items,
            subItems = subItems ?: emptyList(),
            selectedPosition = selectedPosition,
            neutralButtonText = neutral ?: "",
            subtitle = message,
        )

        val optionsDialogContentEvent: @Composable (Modifier) -> Unit = { modifier ->
            OptionsDialogContent(modifier, optionsDialogData, optionsDialog, hostKey)
        }
        val optionsDialogDismissEvent = {
            onOptionsDialogDismiss(optionsDialogData, optionsDialog, selectedPosition, hostKey)
        }

        val dialogShow = DialogShow(
            optionsDialog.uuid,
            hostKey,
            dialogContent = optionsDialogContentEvent,
            dismissAction = optionsDialogDismissEvent,
            isCancelable = false
        )

        DialogController.send(dialogShow)
        return optionsDialog.channel.receiveAsFlow()
    }

    override fun showConfirmDialog(
        title: String,
        message: String?,
        positive: String,
        negative: String
    ): Flow<TupleDialogResult> {
        val hostKey = getHostKey()

        // Cancelable both in its data and in its DialogShow; a null message becomes an empty
        // subtitle.
        val deleteHistoryDialog = DeleteHistoryDialog()
        val data = DeleteHistoryDialogData(
            isCancelable = true,
            title = title,
            subtitle = message ?: "",
            positiveButtonText = positive,
            negativeButtonText = negative
        )
        val deleteHistoryDialogContentEvent: @Composable (Modifier) -> Unit = { modifier ->
            DeleteHistoryDialogContent(modifier, data, deleteHistoryDialog, hostKey)
        }
        val deleteHistoryDialogDismissEvent = {
            onDeleteHistoryDialogDismiss(data, deleteHistoryDialog, hostKey)
        }

        val dialogShow = DialogShow(
            deleteHistoryDialog.id,
            hostKey,
            true,
            dialogContent = deleteHistoryDialogContentEvent,
            dismissAction = deleteHistoryDialogDismissEvent
        )

        DialogController.send(dialogShow)
        return deleteHistoryDialog.channel.receiveAsFlow()
    }

    override fun showChoiceDialog(
        title: String?,
        message: String,
        positive: String,
        negative: String,
        neutral: String?,
        extra: String?,
    ): Flow<TupleDialogResult> {
        val hostKey = getHostKey()

        // Not cancelable; a null title or extra becomes empty, and extra is stored as the
        // subscriptions text.
        val deleteAccountDialog = DeleteAccountDialog()
        val dialogData = DeleteAccountDialogData(
            title = title ?: "",
            positiveButtonText = positive,
            negativeButtonText = negative,
            neutralButtonText = neutral ?: "",
            message = message,
            subscriptions = extra ?: ""
        )

        val deleteDialogContentEvent: @Composable (Modifier) -> Unit = { modifier ->
            DeleteAccountDialogContent(modifier, dialogData, deleteAccountDialog, hostKey)
        }
        val deleteDialogDismissEvent = {
            onDeleteAccountDialogDismiss(dialogData, deleteAccountDialog, hostKey)
        }

        val dialogShow = DialogShow(
            deleteAccountDialog.id,
            hostKey,
            false,
            dialogContent = deleteDialogContentEvent,
            dismissAction = deleteDialogDismissEvent
        )

        DialogController.send(dialogShow)
        return deleteAccountDialog.channel.receiveAsFlow()
    }

    override fun showLoading() = dismiss()

    override fun hideLoading() = dismissAll()

    // Shows the loading overlay unless one is already shown.
    override fun dismiss() {
        // The host key is read before the check, so getHostKey runs, and may throw, even when an
        // overlay is already up.
        val hostKey = getHostKey()
        if (LoadingDialog.currentDialogId != null) return

        // A new id goes into LoadingDialog, and the host key is kept for dismissAll. Example:
        // dismiss, dismiss, dismissAll shows one overlay and then hides it, because the second
        // call returns at the check.
        val dialogId = UUID.randomUUID()
        LoadingDialog.currentDialogId = dialogId
        loadingHostKey = hostKey
        DialogController.send(
            DialogShow(
                id = dialogId,
                hostKey = hostKey,
                isCancelable = false,
                dialogContent = {
                    LoadingIndicator() }, isLoadingDialog = true
            )
        )
    }

    // Hides the loading overlay, if shown.
    override fun dismissAll() {
        // The stored key comes first, so the hide event reaches the activity that showed the
        // overlay even if another one is now on top. Both fields are cleared even when no id was
        // set.
        val hostKey = loadingHostKey ?: getHostKey()
        LoadingDialog.currentDialogId?.let {
            DialogController.send(DialogDismiss(it, hostKey = hostKey))
        }
        LoadingDialog.currentDialogId = null
        loadingHostKey = null
    }

    /**
     * The key is the current activity's simple class name; with no current activity, or one that
     * is not a BaseActivity, the !! throws NullPointerException.
     */
    fun getHostKey(): String {
        return (helper.getCurrentActivity() as? BaseActivity<*>)?.javaClass?.simpleName!!
    }

    private companion object {
        // Host key of the activity that shows the current loading overlay.
        var loadingHostKey: String? = null
    }
}

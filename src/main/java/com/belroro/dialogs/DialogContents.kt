package com.belroro.dialogs

import android.content.DialogInterface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.UUID

/*
 * The composables the resolver puts into a DialogShow, and the cancel actions that go with them.
 * A button press sends its result to the dialog's channel and then removes the dialog from its
 * host; a cancel (back, outside tap) sends TupleDialogResult.NO_BUTTON. The channels are
 * rendezvous channels and the resolver's caller waits on them, so trySend hands the result over
 * without suspending the UI.
 */

private fun closeDialog(id: UUID, hostKey: String) {
    DialogController.send(DialogDismiss(id, hostKey))
}

@Composable
fun MessageDialogContent(
    modifier: Modifier,
    data: MessageDialogData,
    dialog: MessageDialog,
    hostKey: String,
) {
    val onClick = { buttonId: Int ->
        dialog.channel.trySend(TupleDialogResult(buttonId))
        closeDialog(dialog.dialogId, hostKey)
    }
    MessageDialog(
        data = data,
        onPositiveClick = { onClick(DialogInterface.BUTTON_POSITIVE) },
        onNeutralClick = { onClick(DialogInterface.BUTTON_NEUTRAL) },
        onNegativeClick = { onClick(DialogInterface.BUTTON_NEGATIVE) },
        modifier = modifier,
    )
}

fun onMessageDialogDismiss(data: MessageDialogData, dialog: MessageDialog, hostKey: String) {
    dialog.channel.trySend(TupleDialogResult(TupleDialogResult.NO_BUTTON))
}

@Composable
fun OptionsDialogContent(
    modifier: Modifier,
    data: OptionsDialogData,
    dialog: OptionsDialog,
    hostKey: String,
) {
    val onClick = { buttonId: Int, position: Int ->
        dialog.channel.trySend(TupleDialogPositionResult(buttonId, position))
        closeDialog(dialog.uuid, hostKey)
    }
    OptionsDialog(
        data = data,
        onPositiveClick = { onClick(DialogInterface.BUTTON_POSITIVE, it) },
        onNeutralClick = { onClick(DialogInterface.BUTTON_NEUTRAL, it) },
        onNegativeClick = { onClick(DialogInterface.BUTTON_NEGATIVE, it) },
        modifier = modifier,
    )
}

/**
 * A cancelled list dialog reports the position it was opened with.
 */
fun onOptionsDialogDismiss(data: OptionsDialogData, dialog: OptionsDialog, selectedPosition: Int, hostKey: String) {
    dialog.channel.trySend(TupleDialogPositionResult(TupleDialogResult.NO_BUTTON, selectedPosition))
}

/**
 * The confirm dialog is a message dialog with a title, a subtitle and two buttons.
 */
@Composable
fun DeleteHistoryDialogContent(
    modifier: Modifier,
    data: DeleteHistoryDialogData,
    dialog: DeleteHistoryDialog,
    hostKey: String,
) {
    val onClick = { buttonId: Int ->
        dialog.channel.trySend(TupleDialogResult(buttonId))
        DeleteHistoryDialog.dismiss(dialog.id, hostKey)
    }
    MessageDialog(
        data = MessageDialogData(
            title = data.title,
            positiveButtonText = data.positiveButtonText,
            negativeButtonText = data.negativeButtonText,
            isCancelable = data.isCancelable,
            message = data.subtitle,
        ),
        onPositiveClick = { onClick(DialogInterface.BUTTON_POSITIVE) },
        onNeutralClick = { onClick(DialogInterface.BUTTON_NEUTRAL) },
        onNegativeClick = { onClick(DialogInterface.BUTTON_NEGATIVE) },
        modifier = modifier,
    )
}

fun onDeleteHistoryDialogDismiss(data: DeleteHistoryDialogData, dialog: DeleteHistoryDialog, hostKey: String) {
    dialog.channel.trySend(TupleDialogResult(TupleDialogResult.NO_BUTTON))
}

@Composable
fun DeleteAccountDialogContent(
    modifier: Modifier,
    data: DeleteAccountDialogData,
    dialog: DeleteAccountDialog,
    hostKey: String,
) {
    val onClick = { buttonId: Int ->
        dialog.channel.trySend(TupleDialogResult(buttonId))
        closeDialog(dialog.id, hostKey)
    }
    deleteAccountDialog(
        data = data,
        onPositiveClick = { onClick(DialogInterface.BUTTON_POSITIVE) },
        onNeutralClick = { onClick(DialogInterface.BUTTON_NEUTRAL) },
        onNegativeClick = { onClick(DialogInterface.BUTTON_NEGATIVE) },
        modifier = modifier,
    )
}

fun onDeleteAccountDialogDismiss(data: DeleteAccountDialogData, dialog: DeleteAccountDialog, hostKey: String) {
    dialog.channel.trySend(TupleDialogResult(TupleDialogResult.NO_BUTTON))
}

/**
 * The frame around a dialog's content: the loading overlay fills the screen as it is, any other
 * dialog sits on a rounded surface, centred and width-limited (full width in the wide landscape
 * bottom sheet).
 */
@Composable
fun AppDialog(
    dialog: DialogShow,
    isIcon: Boolean,
    isLoadingDialog: Boolean,
    useWideLand: Boolean = false,
) {
    if (isLoadingDialog) {
        dialog.dialogContent(Modifier.fillMaxSize())
        return
    }
    Box(contentAlignment = Alignment.Center) {
        Surface(
            shape = RoundedCornerShape(if (useWideLand) 0.dp else 16.dp),
            modifier = if (useWideLand) Modifier.fillMaxWidth() else Modifier.padding(24.dp).widthIn(max = 420.dp),
        ) {
            dialog.dialogContent(Modifier)
        }
    }
}

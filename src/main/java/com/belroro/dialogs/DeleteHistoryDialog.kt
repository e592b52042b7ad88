/*
 * Holds a random dialog id and a result channel, and dismiss sends a DialogDismiss for an id and
 * host through DialogController.
 */
package com.belroro.dialogs

import kotlinx.coroutines.channels.Channel
import java.util.UUID

class DeleteHistoryDialog {
    val id: UUID = UUID.randomUUID()
    val channel = Channel<TupleDialogResult>()

    companion object {
        fun dismiss(id: UUID, hostKey: String) {
            DialogController.send(
                DialogDismiss(id, hostKey)
            )
        }
    }
}

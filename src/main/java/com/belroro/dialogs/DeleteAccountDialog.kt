/*
 * Holds a rendezvous channel for the dialog's result and a random id for each instance.
 */
package com.belroro.dialogs

import java.util.UUID
import kotlinx.coroutines.channels.Channel

public class DeleteAccountDialog {
    public val channel: Channel<TupleDialogResult> = Channel()
    public val id: UUID = UUID.randomUUID()

    public companion object
}

/*
 * Collects what an error dialog needs: a title, a message, two button labels and three optional
 * listeners. All strings are resolved once from context resources when the object is constructed,
 * and nothing here invokes the listeners.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.content.Context
import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal class ErrorDialogBuilder(context: Context, val errorId: ErrorId, detail: String?) {

    var retryListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    var closeListener: (() -> Unit)? = null

    val title: String = context.getString(2131887437)
    /**
     * Appends the error id in parentheses, adding "#" and the detail when detail is non-null; a
     * null detail yields just the id.
     */
    val message: String = context.getString(2131887436) +
        (detail?.let { " (${errorId.errorId} #$it)" } ?: " (${errorId.errorId})")
    val primaryButtonText: String = context.getString(2131887400)
    val secondaryButtonText: String = context.getString(2131887443)
}

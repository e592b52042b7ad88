package com.belroro.dialogs

import android.content.DialogInterface
import androidx.annotation.IntDef

data class TupleDialogResult(
    val buttonId: Int,
    val requestCode: Int,
    val data: Any?,
) {
    /**
     * Result carrying only a button id, with requestCode 0 and data null.
     */
    constructor(buttonId: Int) : this(buttonId, 0, null)

    companion object {
        /** The button id of a dialog closed without pressing a button (cancelled). */
        const val NO_BUTTON = 0

        const val ACTION_POSITIVE_BUTTON = DialogInterface.BUTTON_POSITIVE
        const val ACTION_NEGATIVE_BUTTON = DialogInterface.BUTTON_NEGATIVE
        const val ACTION_NEUTRAL_BUTTON = DialogInterface.BUTTON_NEUTRAL
        const val ACTION_DIALOG_CANCEL = NO_BUTTON
    }

    /** The button ids a result carries: one of the three buttons, or a cancel. */
    @IntDef(ACTION_POSITIVE_BUTTON, ACTION_NEGATIVE_BUTTON, ACTION_NEUTRAL_BUTTON, ACTION_DIALOG_CANCEL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Action
}

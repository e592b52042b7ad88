package com.belroro.dialogs

import androidx.annotation.DrawableRes
import com.belroro.repositories.Result
import kotlinx.coroutines.flow.Flow

interface DialogResolver {

    /**
     * A message dialog. The flow gets the pressed button's id (DialogInterface.BUTTON_*), or
     * [TupleDialogResult.NO_BUTTON] when the dialog was cancelled. trackError also reports the
     * message as an analytics error.
     */
    fun showDialog(
        title: String = "",
        message: String,
        positive: String? = null,
        negative: String? = null,
        neutral: String? = null,
        @DrawableRes icon: Int? = null,
        isCancelable: Boolean,
        trackError: Boolean = false,
    ): Flow<TupleDialogResult>

    /**
     * Same as showDialog, but an icon is always supplied.
     */
    fun showDialogWithIcon(
        title: String,
        message: String,
        positive: String?,
        negative: String? = null,
        neutral: String? = null,
        // Default drawable resource id
        @DrawableRes icon: Int = 2131230872,
        isCancelable: Boolean,
        trackError: Boolean = false,
    ): Flow<TupleDialogResult>

    /**
     * A single-choice list; the flow gets the pressed button and the selected index.
     */
    fun showListDialog(
        items: List<String>,
        title: String,
        message: String,
        selected: Int,
        subItems: List<String>? = null,
        positive: String? = null,
        neutral: String? = null,
    ): Flow<TupleDialogPositionResult>

    /**
     * Both button labels are required here, while the message may be null.
     */
    fun showConfirmDialog(
        title: String,
        message: String?,
        positive: String,
        negative: String
    ): Flow<TupleDialogResult>

    fun showChoiceDialog(
        title: String?,
        message: String,
        positive: String,
        negative: String,
        neutral: String?,
        extra: String?
    ): Flow<TupleDialogResult>

    /**
     * Shows the loading overlay unless one is already shown.
     */
    /** A cancelable message dialog with a single positive button. */
    fun showMessage(title: String, message: String, positive: String): Flow<TupleDialogResult> =
        showDialog(title = title, message = message, positive = positive, isCancelable = true)

    fun showLoading()

    /**
     * Hides the loading overlay, if shown.
     */
    fun hideLoading()

    fun dismiss()

    fun dismissAll()

    fun reset()

    /**
     * Runs [action] while the loading overlay is shown and returns its result.
     */
    suspend fun <T> awaitResult(action: suspend () -> Result<T>): Result<T>
}

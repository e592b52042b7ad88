package com.belroro.dialogs

import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.Flow

interface DialogResolver {

    /**
     * Results are nullable here; the title defaults to empty and the icon is optional.
     */
    fun showDialog(
        title: String = "",
        message: String,
        positive: String? = null,
        negative: String? = null,
        neutral: String? = null,
        @DrawableRes icon: Int? = null,
        isCancelable: Boolean,
        isLoadingDialog: Boolean,
    ): Flow<DialogResult?>

    /**
     * Unlike showDialog, this flow emits non-null results, and an icon is always supplied.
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
        isLoadingDialog: Boolean
    ): Flow<DialogResult>

    fun showListDialog(
        items: List<String>,
        title: String,
        message: String,
        selected: Int,
        itemIcons: List<Int>? = null,
        positive: String? = null,
        negative: String = ""
    ): Flow<DialogResult?>

    /**
     * Both button labels are required here, while the message may be null.
     */
    fun showConfirmDialog(
        title: String,
        message: String?,
        positive: String,
        negative: String
    ): Flow<DialogResult?>

    fun showChoiceDialog(
        title: String?,
        message: String,
        positive: String,
        negative: String,
        neutral: String?,
        extra: String?
    ): Flow<DialogResult?>

    fun dismiss()

    fun dismissAll()

    fun reset()

    suspend fun awaitResult(block: (DialogResult) -> Unit)
}

/*
 * Carries a dialog's title, subtitle, button texts and two flags, all defaulting to empty or
 * false.
 */
package com.belroro.dialogs

data class DeleteHistoryDialogData(
    val title: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val hideSystemUi: Boolean = false,
    val isCancelable: Boolean = false,
    val subtitle: String = "",
) : DialogData

/*
 * Holds the texts, flags and optional image of one message dialog; blank texts hide their parts in
 * MessageDialog.
 */
package com.belroro.dialogs

import androidx.annotation.DrawableRes

data class MessageDialogData(
    val title: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val hideSystemUi: Boolean = false,
    val isCancelable: Boolean = false,
    val neutralButtonText: String = "",
    val message: String = "",
    @DrawableRes val imageResID: Int? = null,
) : DialogData {
    companion object {
        /**
         * All-default instance: blank texts, no image, not cancelable.
         */
        val EMPTY = MessageDialogData()
    }
}

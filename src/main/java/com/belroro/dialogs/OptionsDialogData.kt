/*
 * Holds the immutable content and settings of an options dialog. Every field defaults to empty,
 * false or -1, so callers set only what they need.
 */
package com.belroro.dialogs

data class OptionsDialogData(
    val title: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val hideSystemUi: Boolean = false,
    val isCancelable: Boolean = false,
    val items: List<String> = emptyList(),
    val subItems: List<String> = emptyList(),
    val selectedPosition: Int = -1,
    val neutralButtonText: String = "",
    val subtitle: String = "",
) : DialogData {
    companion object {
        val EMPTY = OptionsDialogData()
    }
}

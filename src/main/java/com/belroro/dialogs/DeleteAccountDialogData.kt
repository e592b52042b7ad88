/*
 * Carries the text for the delete-account dialog. The no-argument constructor gives empty text in
 * every field. hashCode and toString also report hideSystemUi and isCancelable.
 */
package com.belroro.dialogs

public data class DeleteAccountDialogData(
    val title: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val neutralButtonText: String,
    val message: String,
    val subscriptions: String,
) : DialogData{
    /**
     * Leaves every field empty, so the dialog composable skips all its optional elements and shows
     * only the primary button, with no label.
     */
    constructor() : this(
        title = "",
        positiveButtonText = "",
        negativeButtonText = "",
        neutralButtonText = "",
        message = "",
        subscriptions = "",
    )

    // hideSystemUi and isCancelable are always false for this dialog.
    override fun hashCode(): Int {
        // Equality stays the data-class default over the six properties. The two constant terms
        // shift every hash the same way, so equal objects still hash alike.
        var result = title.hashCode()
        result = result * 31 + positiveButtonText.hashCode()
        result = result * 31 + negativeButtonText.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + neutralButtonText.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + subscriptions.hashCode()
        return result
    }

    override fun toString(): String =
        "DeleteAccountDialogData(title=$title, positiveButtonText=$positiveButtonText, " +
            "negativeButtonText=$negativeButtonText, hideSystemUi=false, isCancelable=false, " +
            "neutralButtonText=$neutralButtonText, message=$message, subscriptions=$subscriptions)"
}

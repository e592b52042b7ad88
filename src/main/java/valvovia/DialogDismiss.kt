package valvovia

/**
 * Asks the dialog host named by hostKey to close the dialog with the given id; the dialogs
 * package's event of the same name.
 */
typealias DialogDismiss = com.belroro.dialogs.DialogDismiss

package valvovia

/** The dialog buttons under the names the dialog data and senders use. */
typealias TextItem2 = DialogButton

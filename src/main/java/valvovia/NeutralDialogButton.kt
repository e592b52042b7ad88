package valvovia

/** The optional neutral dialog button (Neutral), under the name the dialog data uses. */
typealias NeutralDialogButton = Neutral

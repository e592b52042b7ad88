package valvovia

/** The optional negative dialog button (Negative), under the names its users give it. */
typealias NegativeDialogButton = Negative
typealias NegativeTextMessage = Negative

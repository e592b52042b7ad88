package com.belroro.dialogs

/**
 * Names of the injected dialog result channels.
 */
object DialogsQualifiers {
    /**
     * The Channel<PinDialogDismiss> that carries how the pin-code dialog was closed.
     */
    const val PIN_CODE_DIALOG_KEY = "PIN_CODE_DIALOG_KEY"
}

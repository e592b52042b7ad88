package com.belroro.widget.pinpad

/**
 * An object representing the PIN input result.
 */
sealed class PinPadResult {
    /**
     * PIN input has completed.
     *
     * @property pinCode Entered PIN code.
     */
    data class EntryFinished(val pinCode: String) : PinPadResult()

    /**
     * Successfully created new PIN.
     *
     * @property pinCode Created PIN code.
     */
    data class Changed(val pinCode: String) : PinPadResult()

    /**
     * Biometric authentication was requested by the user.
     */
    data object Biometric : PinPadResult()
}

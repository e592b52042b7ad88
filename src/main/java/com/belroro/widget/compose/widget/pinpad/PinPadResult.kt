package com.belroro.widget.compose.widget.pinpad

/**
 * Sealed class representing the result of PIN pad interactions.
 * This includes changes to the PIN, completion of PIN entry, and biometric authentication.
 * It allows for type-safe handling of different PIN pad results.
 */
sealed class PinPadResult {
    /**
     * Represents a change in the PIN code as the user enters each digit.
     * @param pinCode The current state of the PIN code being entered.
     */
    data class Changed(val pinCode: String) : PinPadResult()
    /**
     * Represents the completion of PIN entry.
     */
    data class EntryFinished(val pinCode: String) : PinPadResult()
    /**
     * Represents a biometric authentication request.
     */
    data object Biometric : PinPadResult()

}

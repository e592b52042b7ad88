package com.belroro.widget.compose.widget.pinpad

/**
 * Data class representing a button on the PIN pad.
 * @param type The type of the button (e.g., Digit, Delete, Biometric).
 * @param callback Optional callback to be invoked when the button is clicked.
 */
data class PinButtonData(
    val type: PinButtonType,
    val callback: (() -> Unit)?,
)

package com.belroro.widget.pinpad

/**
 * Button data.
 *
 * @property type the type of the button.
 * @property callback callback to be called when button is clicked.
 */
data class PinButtonData(
    val type: PinButtonType,
    val callback: (() -> Unit)?,
)

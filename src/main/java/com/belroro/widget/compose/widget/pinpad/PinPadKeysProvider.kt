package com.belroro.widget.compose.widget.pinpad

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview parameter provider for the PIN pad buttons.
 * This provider generates a sequence of pin button data for the @Preview annotation.
 */
class PinPadKeysProvider : PreviewParameterProvider<PinButtonData> {

    /**
     * Callbacks are null, so preview buttons render but clicks do nothing.
     */
    val keys = pinButtonTypes
        .map { PinButtonData(type = it, callback = null) }
        .asSequence()

    override val values: Sequence<PinButtonData> get() = keys

}

/** Every button of the pad, in the pad's order: 1-9, then biometric, 0 and delete. */
private val pinButtonTypes: List<PinButtonType> = listOf(
    PinButtonType.Digit.One,
    PinButtonType.Digit.Two,
    PinButtonType.Digit.Three,
    PinButtonType.Digit.Four,
    PinButtonType.Digit.Five,
    PinButtonType.Digit.Six,
    PinButtonType.Digit.Seven,
    PinButtonType.Digit.Eight,
    PinButtonType.Digit.Nine,
    PinButtonType.Biometric,
    PinButtonType.Digit.Zero,
    PinButtonType.Delete,
)

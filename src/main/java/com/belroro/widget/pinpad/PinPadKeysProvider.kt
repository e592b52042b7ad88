/*
 * Feeds the Compose preview with every pad key in pad order. Each key is wrapped in PinButtonData
 * with a null callback, so clicking a previewed key does nothing.
 */
package com.belroro.widget.pinpad

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PinPadKeysProvider : PreviewParameterProvider<PinButtonData> {
    /**
     * The list is mapped once, when the provider is built. As a sequence backed by a list, it can
     * be iterated again on each read of values.
     */
    private val keys = PinPadKeys.map { PinButtonData(it, null) }.asSequence()

    override val values: Sequence<PinButtonData>
        get() = keys
}

/** Every button of the pad, in the pad's order: 1-9, then biometric, 0 and delete. */
private val PinPadKeys: List<PinButtonType> = listOf(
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

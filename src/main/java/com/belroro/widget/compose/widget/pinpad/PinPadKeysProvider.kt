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

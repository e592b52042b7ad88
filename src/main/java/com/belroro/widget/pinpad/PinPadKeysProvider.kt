package com.belroro.widget.pinpad

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PinPadKeysProvider : PreviewParameterProvider<PinButtonData> {
    /**
     * Callbacks are null, so preview buttons ignore clicks.
     */
    private val keys = PinPadKeys.map { PinButtonData(it, null) }.asSequence()

    override val values: Sequence<PinButtonData>
        get() = keys
}

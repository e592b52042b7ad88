/*
 * Pairs a pin pad button type with an optional callback.
 */
package valvovia

import com.belroro.widget.compose.widget.pinpad.PinButtonType

data class PinButtonData(
    val type: PinButtonType,
    val callback: (() -> Unit)?
)

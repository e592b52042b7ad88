package valvovia

/**
 * callback may be null; equality compares it by reference.
 */
data class PinButtonData(
    val type: PinType,
    val callback: (() -> Unit)?
)

package valvovia

/** A Compose state read through its value, as the animation code reads remembered states. */
typealias ValueState = androidx.compose.runtime.State<Any?>

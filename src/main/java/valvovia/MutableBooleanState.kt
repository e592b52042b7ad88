package valvovia

/** A Compose state holding a flag, as the composable lambdas read and set it. */
typealias MutableBooleanState = androidx.compose.runtime.MutableState<Any?>

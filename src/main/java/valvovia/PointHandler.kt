package valvovia

/**
 * A handler that PlayerLayerView asks, when its player reaches the end, whether the content's
 * duration in whole seconds matches its point.
 */
fun interface PointHandler {
    fun matches(seconds: Long): Boolean
}

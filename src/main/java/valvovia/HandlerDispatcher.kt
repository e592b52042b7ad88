package valvovia

class HandlerDispatcher {
    /**
     * Backed by an array of 16 slots, all null at the start.
     */
    val handlers = MutableNodeList(arrayOfNulls<DispatchHandler>(16))

    suspend fun dispatch(rect: Rect2) {
        handlers.forEach {
            // Every handler receives the same rect.
            LambdaDispatch.dispatch(it) { rect }
        }
    }
}

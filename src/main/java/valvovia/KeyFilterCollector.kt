package valvovia

// kind 0 wraps every value into an EventPayload for key; any other kind forwards only values whose key matches.
internal class KeyFilterCollector(private val downstream: FlowCollector2, private val key: String, private val kind: Int) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A value that is not JsonSerializable throws ClassCastException.
            0 -> (value as JsonSerializable).let { obj ->
                downstream.emit(EventPayload(key, obj))
            }
            else -> (value as PurchaseResult).key().takeIf { it == key }?.let {
                // Values whose key differs are dropped without calling downstream.
                downstream.emit(value)
            }
        }
    }
}

package valvovia


/**
 * Mode 0 runs the block and locks the store it returns. Mode 1 runs the block on an unlocked copy
 * of the receiver. Any other mode returns Unit.
 */
class ContinuationLambda(val block: suspend (Any?) -> Any?, val mode: Int) {
    suspend operator fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                val ds = block(receiver) as PreferencesStore
                // Lock the store returned by the transform
                ds.mutationGuard.set(true)
                return ds
            }
            1 -> {
                val src = receiver as PreferencesStore
                // Run the transform on an unlocked copy of the store and return that copy
                val dup = PreferencesStore(LinkedHashMap(src.asMap()), false)
                block(dup)
                return dup
            }
            else -> {
                block(receiver)
                return Unit
            }
        }
    }
}

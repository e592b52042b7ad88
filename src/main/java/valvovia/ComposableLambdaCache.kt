package valvovia

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.Composable

class ComposableLambdaCache(
    val cacheKey: SaveableParent,
    val factory: SlotAdapterProvider,
) {

    val slots = MutableScatterMap<Any, CachedLambdaSlot>()

    fun composableLambda(key: Int, block: Any, tracked: Any?): @Composable () -> Unit {
        val cached = slots[block]
        // Reused only when key and tracked value both match; otherwise the slot is replaced.
        if (cached != null && cached.index == key && cached.tracked == tracked) {
            return cached.content
        }
        val slot = CachedLambdaSlot(this, key, block, tracked)
        slots[block] = slot
        return slot.content
    }

    fun getCachedValue(block: Any?): Any? {
        if (block != null) {
            val slot = slots[block]
            if (slot != null) return slot.tracked

            // Without a slot, the factory's list is searched and the stored element equal to block
            // is returned.
            val cache = factory.invoke()
            val index = cache.indexOf(block)
            if (index != -1) {
                return cache[index]
            }
        }
        return null
    }
}

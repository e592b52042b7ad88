/*
 * Hands out composable content lambdas cached per block and looks up a value for a block, falling
 * back to the item provider built by factory when no slot exists.
 */
package valvovia

import androidx.collection.MutableScatterMap
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder as SaveableParent

class ComposableLambdaCache(
    val cacheKey: SaveableParent,
    val factory: () -> LazyLayoutItemProvider,
) {

    val slots = MutableScatterMap<Any, CachedLambdaSlot>()

    fun composableLambda(key: Int, block: Any, tracked: Any?): @Composable () -> Unit {
        val cached = slots[block]
        // A slot is reused only if both its index and tracked value match; the same block asked
        // for at index 4 instead of 3 gets a new slot that replaces the old one.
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

            // Without a slot, the factory's item provider finds block's index, and the content type
            // at that index is returned.
            val cache = factory.invoke()
            val index = cache.getIndex(block)
            if (index != -1) {
                return cache.getContentType(index)
            }
        }
        return null
    }
}

package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Content lambda of one lazy layout item, kept by ComposableLambdaCache under the item's key, as in
 * Compose's lazy layout item content factory. The lambda looks the item's index up again by key when
 * the items moved, composes the item inside the cache's saveable state holder, and is dropped from
 * this slot when it leaves the composition. Written from its one caller.
 */
class CachedLambdaSlot(
    private val owner: ComposableLambdaCache,
    index: Int,
    val key: Any,
    val tracked: Any?,
) {
    var index: Int = index
        private set

    private var cachedContent: (@Composable () -> Unit)? = null

    val content: @Composable () -> Unit
        get() = cachedContent ?: createContent().also { cachedContent = it }

    private fun createContent(): @Composable () -> Unit = @Composable {
        val itemProvider = owner.factory.invoke()
        var current = index
        if (current >= itemProvider.itemCount || itemProvider.getKey(current) != key) {
            current = itemProvider.getIndex(key)
            if (current != -1) index = current
        }
        if (current != -1) {
            owner.cacheKey.SaveableStateProvider(key) {
                itemProvider.Item(current, key)
            }
        }
        DisposableEffect(key) {
            onDispose { cachedContent = null }
        }
    }
}

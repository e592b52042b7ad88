/*
 * Adapts an item content provider to SlotAdapter for lazy composition. Size and content types come
 * from itemsProvider, keys and indices are resolved through keyIndexMap, and bind composes each
 * item inside a pinnable wrapper tied to state.pinnedItems. Equality and hash depend only on
 * itemsProvider, so two instances over the same content compare equal whatever their state, scope
 * or map.
 */
package valvovia

import androidx.compose.runtime.Composer

public class LazyItemProvider(
    val state: ItemListState,
    val itemsProvider: IntervalContent,
    val itemScope: ItemScope,
    val keyIndexMap: KeyIndexMap
) : SlotAdapter {
    public override val size: Int
        get() = this.itemsProvider.intervals.size

    public override fun getType(index: Int): Any? {
        return this.itemsProvider.getContentType(index)
    }

    public override fun bind(index: Int, type: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-462424778)
        // Each parameter sets its own changed bit or the unchanged bit just below it (index 4/2,
        // type 32/16, this 256/128), merged with the caller's mask.
        val dirty = (if (composer.changed(index)) 4 else 2) or changed or
            (if (composer.changedInstance(type)) 32 else 16) or
            (if (composer.changed(this)) 256 else 128)
        // Skips the body only when all three parameters set their unchanged bits (2 + 16 + 128 =
        // 146) and bit 0 is clear; 147 adds bit 0 to the mask.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            CoroutineBuilders.pinnableItem(
                type, index, this.state.pinnedItems,
                ComposableLambdas.remember(-824725566, ItemContent(this, index, 0), composer),
                composer, ((dirty shr 3) and 14) or 3072 or ((dirty shl 3) and 112)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restarter lets this item be recomposed alone with the same index, type and
            // caller mask.
            restartScope.block = ItemRestarter(this, index, type, changed, 7)
        }
    }

    public override fun indexOf(key: Any?): Int {
        return this.keyIndexMap.getIndex(key)
    }

    public override fun get(index: Int): Any {
        // Prefers the key held in keyIndexMap and falls back to itemsProvider's key for that index
        // when the map gives null.
        return this.keyIndexMap.getKey(index) ?: this.itemsProvider.getKey(index)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is LazyItemProvider)) {
            return false
        }
        return this.itemsProvider.equals(other.itemsProvider)
    }

    public override fun hashCode(): Int {
        return this.itemsProvider.hashCode()
    }
}

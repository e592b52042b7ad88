/*
 * Adapts a lazy item source to a slot-based list. Counts, content types and keys come from the
 * source, and keys can be overridden through a key map. bind composes one item inside a pinnable
 * wrapper. Equality depends only on the item source.
 */
package valvovia

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer

class LazyItemsProvider(
  val scope: ActionOwner,
  val itemsSource: LazyScope,
  val keyMap: ChannelBuffer
) : SlotAdapter {
  override fun size(): Int = itemsSource.intervals().size

  override fun getItemType(position: Int): Any? = itemsSource.getContentType(position)

  override fun bind(position: Int, itemType: Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1493551140)
    var dirty = changed
    dirty = dirty or (if ((composer.changed(position))) 0x4 else 0x2)
    dirty = dirty or (if ((composer.changedInstance(itemType))) 0x20 else 0x10)
    // Because equals ignores scope and keyMap, a new provider over the same source counts as
    // unchanged here.
    dirty = dirty or (if ((composer.changed(this))) 0x100 else 0x80)
    // The body runs only when some argument changed or the composer demands execution; otherwise
    // the whole group is skipped.
    if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
      CoroutineLauncher2.pinnableItem(
        itemType,
        position,
        scope.pinnedItems,
        composableLambda(composer, 726189336, true, RecomposeBlock(this, position, 2)),
        composer,
        dirty shr 0x3 and 0xe or 0xc00 or (dirty shl 0x3 and 0x70)
      )
    } else composer.skipToGroupEnd()
    val restartScope: RestartScope? = composer.endRestartGroup()
    // When this scope recomposes, the stored block calls bind again with the original changed
    // flags.
    if (restartScope != null) restartScope.updateBlock =
      ItemUpdate(this, position, itemType, changed)
  }

  override fun indexOf(itemType: Any?): Int = keyMap.indexOfKey(itemType)

  override fun get(position: Int): Any? {
    val key: Any? = keyMap.keyAt(position)
    if (key == null) {
      val key2 = itemsSource.getKey(
        position
      )
      return key2
    } else return key
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LazyItemsProvider) return false
    return itemsSource == other.itemsSource
  }

  override fun hashCode(): Int = itemsSource.hashCode()
}

// Stand-in for me.gingerninja.lazy:sticky-headers (not served by the registry): ListStickyHeaders
// draws, above a horizontal lazy list, one header per run of visible items that share a group key.
// A header starts at its group's first item and sticks to the start edge while the group scrolls
// out, pushed along by the next group's header.
package me.gingerninja.lazy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A visible list item, handed to the group key function. */
class StickyItem(val info: LazyListItemInfo)

/**
 * A header to draw. [placeholder] headers are laid out only to reserve the row's height and
 * should not be shown.
 */
class StickyHeaderInfo(
    val placeholder: Boolean,
    /** Index of the group's first visible item. */
    val index: Int,
    /** Start of the group relative to the list's viewport start, in pixels. */
    val start: Int,
    /** End of the group relative to the list's viewport start, in pixels. */
    val end: Int,
)

private class Group<T>(val key: T, val info: StickyHeaderInfo)

@Composable
fun <T> ListStickyHeaders(
    listState: LazyListState,
    groupKey: (StickyItem) -> T,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 0.dp,
    content: @Composable (info: StickyHeaderInfo, key: T) -> Unit,
) {
    val groups by remember(listState, groupKey) {
        derivedStateOf {
            val result = ArrayList<Group<T>>()
            var current: T? = null
            var first: LazyListItemInfo? = null
            var last: LazyListItemInfo? = null
            fun close() {
                val f = first ?: return
                val l = last ?: return
                @Suppress("UNCHECKED_CAST")
                result += Group(current as T, StickyHeaderInfo(false, f.index, f.offset, l.offset + l.size))
            }
            for (item in listState.layoutInfo.visibleItemsInfo) {
                val k = groupKey(StickyItem(item))
                if (first == null || k != current) {
                    close()
                    current = k
                    first = item
                }
                last = item
            }
            close()
            result
        }
    }
    val first = groups.firstOrNull() ?: return
    Box(modifier = modifier) {
        // Gives the row its height; never shown.
        content(StickyHeaderInfo(true, first.info.index, 0, 0), first.key)
        groups.forEachIndexed { position, group ->
            val nextStart = groups.getOrNull(position + 1)?.info?.start
            key(group.info.index) {
                Box(
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints.copy(minWidth = 0))
                        val pad = contentPadding.roundToPx()
                        val end = pad + (nextStart ?: group.info.end)
                        val x = maxOf(pad, pad + group.info.start)
                            .coerceAtMost(maxOf(pad + group.info.start, end - placeable.width))
                        layout(placeable.width, placeable.height) { placeable.place(x, 0) }
                    },
                ) {
                    content(group.info, group.key)
                }
            }
        }
    }
}

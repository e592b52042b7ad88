/*
 * A showcase line item that renders its items in a collection host and, when clicked, emits its
 * item count together with itself to a shared flow.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

data class ShowcaseLineEditors(
    override val id: Long = 0L,
    val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    override val items: List<Any> = emptyList(),
    override val countItems: Int = 0,
    val analytics: LineAnalytics = ArrangementHolder.defaultAnalytics,
) : SectionItem, HasItems, Sized {

    // Replays the latest value and keeps room for four more; newer values are dropped when full.
    override val flow = co.a<Size>(1, 4, m51.DROP_LATEST)

    override val count get() = lineIndex

    /**
     * Data-class equality compares only constructor properties and not flow, so any instance whose
     * fields all hold their defaults counts as empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun render(modifier: oxd) {
        // The click lambda is kept across recompositions until this item changes under data-class
        // equality, and it emits without suspending through tryEmit.
        val onClick = remember(this) {
            { flow.tryEmit(Size(countItems, this@ShowcaseLineEditors)) }
        }

        LineContainer(0L, onClick) {
            CollectionHost(
                analytics = analytics,
                items = items,
                typography = AppTheme.typography.compact,
                topPadding = 40.dp,
                networkContext = NetworkContext(id, type),
                modifier = modifier,
            )
        }
    }

    companion object {
        val EMPTY = ShowcaseLineEditors()
    }
}

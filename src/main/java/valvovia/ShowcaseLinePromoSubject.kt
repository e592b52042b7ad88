/*
 * Describes a promo line in a showcase and renders it as a clickable PromoCard. The data class
 * defaults make EMPTY the all-default instance, and isEmpty compares against it. A click emits
 * Unit into events for any collector.
 */
package valvovia

import com.belroro.repositories.models.LayeredAssets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

data class ShowcaseLinePromoSubject(
    override val id: Long = 0,
    val collectionId: Long = 0,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    override val items: List<Content> = emptyList(),
    override val countItems: Int = 0,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val color: String = "#00000000",
    val analytics: ShowcaseAnalytics = EmptyShowcaseAnalytics
) : SectionItem, HasItems, Sized {

    /**
     * replay = 1 hands the latest click to a collector that subscribes late. With four extra
     * slots, a further emission is dropped and tryEmit returns false once slow collectors leave
     * the buffer full.
     */
    override val events: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 4, onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    @Composable
    override fun render(line: SearchSection) {
        // The click handler is kept across recompositions while this subject stays the same
        val onClick: () -> Unit = remember(this) { { events.tryEmit(Unit) } }
        PromoCard(0L, onClick) {
            ShowcaseLinePromoContent(this)
        }
    }

    /**
     * count reports lineIndex rather than countItems, so it is -1 by default.
     */
    override val count: Int get() = lineIndex

    /**
     * Data class equality covers only constructor properties, so the events flow declared in the
     * body never affects this check. Any property differing from its default makes the subject
     * non-empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLinePromoSubject()
    }
}

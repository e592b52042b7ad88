/*
 * A promo-product showcase line whose fields all have defaults, so EMPTY is the default instance
 * and isEmpty tests equality with it. Rendering wraps the content in an ActionContainer whose
 * shown callback sends a signal on eventChannel.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLinePromoProduct(
    override val id: Long = 0,
    val collectionId: Long = 0,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    override val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    override val items: List<CardItem<*>> = emptyList(),
    override val countItems: Int = 0,
    override val content: LineContent = LineContent.Empty,
    val props: ShowcaseLineProps = ShowcaseLineProps.DEFAULT,
    val analytics: ListMetadata = ListMetadata.Empty
) : SectionItem, HasItems, ContentHolder, Sized {

    /**
     * With capacity 1 and DROP_LATEST, further sends while one signal is unreceived still succeed
     * but are dropped, so pending shown events collapse to one.
     */
    override val eventChannel: Channel<Unit> = Channel(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    @Composable
    override fun render(section: SearchSection) {
        // The lambda is remembered keyed on this item, so it is rebuilt only when the line
        // changes.
        val onShown = remember<() -> Unit>(this) { { eventChannel.trySend(Unit) } }
        ActionContainer(0L, onShown) {
            ShowcaseLinePromoProductContent(this)
        }
    }

    /**
     * Data-class equality ignores eventChannel, which is declared in the class body, so only the
     * constructor fields decide emptiness.
     */
    override val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLinePromoProduct()
    }

}

/*
 * Immutable data for one showcase line of playlist items, exposed through HasItems and drawn by
 * ShowcaseLineContainer with an emptiness check and ShowcaseLineFavouritesContent. EMPTY keeps
 * every default, including type FAVOURITES.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
data class ShowcaseLineFavourites(
    override val id: Long = 0,
    val collectionId: Long = 0,
    override val type: LineType = LineType.FAVOURITES,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,

    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",

    override val items: List<AbstractPlaylistItem> = emptyList(),

    override val countItems: Int = 0,
    val analytics: ListMetadata = ListMetadataDefaults.EMPTY
) : SectionItem, HasItems, Sized {
    override val count: Int get() = lineIndex

    override val events: x51<SectionsUiEvent> = co.a(1, 4, m51.DROP_LATEST)

    @Composable
    override fun render(visitor: ShowcaseVisitor) {
        ShowcaseLineContainer(
            0L,
            { isEmpty() },
            { ShowcaseLineFavouritesContent(this@ShowcaseLineFavourites) }
        )
    }

    /**
     * A line that only sets countItems, say to 5, no longer equals EMPTY and so is not empty, even
     * with no items.
     */
    override fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLineFavourites(countItems = 0)
    }
}

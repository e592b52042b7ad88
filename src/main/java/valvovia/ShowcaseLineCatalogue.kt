/*
 * Models a showcase line with its identity, texts, URLs and child items, and renders itself in
 * Compose inside ShowcaseLineLayout.
 */
package valvovia

import com.belroro.repositories.models.showcases.ShowcaseLineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Representation of a showcase line.
 */
data class ShowcaseLineCatalogue(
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
    override val items: List<SectionItem> = emptyList(),
    override val countItems: Int = 0,
    val analytics: ProductTariff = EmptyAnalytics,
) : SectionItem, HasItems {

    /**
     * Data-class equality compares every property, so a line is empty only when all fields match
     * the defaults; one differing only by id 5 is not.
     */
    override val isEmpty: Boolean get() = this == EMPTY

    @Composable
    override fun Content(modifier: Modifier) {
        // Keyed on this, so an equal line keeps the same click action across recompositions.
        val onClick = remember(this) { ItemClickAction(2, this) }
        ShowcaseLineLayout(0L, onClick) {
            ShowcaseLineContent(this@ShowcaseLineCatalogue)
        }
    }

    companion object {
        val EMPTY = ShowcaseLineCatalogue()
    }
}

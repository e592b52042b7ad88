/*
 * Describes one promo line of a showcase. Every field has a default, and a line equal to the
 * all-default EMPTY counts as empty. Render puts the line in a container, passing it a provider of
 * this instance, and draws the line's content inside.
 */
package valvovia

import com.belroro.repositories.models.showcases.ShowcaseLineContent
import androidx.compose.runtime.Composable
import kotlinx.coroutines.channels.BufferOverflow

data class ShowcaseLinePromoEditors(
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
    override val items: List<EntityContent> = emptyList(),
    override val countItems: Int = 0,
    private val analytics: EventListener3 = MultiTypeHelper.playingStatsMap,
) : SectionItem, HasItems, Sized {

    /**
     * Built for each instance with the arguments 1, 4 and DROP_LATEST; as a body property it is
     * left out of the data-class equals, so isEmpty ignores it.
     */
    override val eventFlow = SharedFlows.create(
        1,
        4,
        BufferOverflow.DROP_LATEST,
    )

    /**
     * Compares every constructor property, analytics included, with EMPTY; for example, a default
     * line with only its title set is not empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY: ShowcaseLinePromoEditors = ShowcaseLinePromoEditors()
    }

    @Composable
    override fun Render(
        searchSection: SearchSection,
    ) {
        ShowcaseLineContainer(
            0L,
            { this@ShowcaseLinePromoEditors },
        ) {
            ShowcaseLineContent(item = this@ShowcaseLinePromoEditors)
        }
    }
}

/*
 * Holds a top-ten showcase row whose default constructor values define EMPTY. isEmpty uses
 * data-class equality, so any field that differs from its default makes the row non-empty. render
 * wraps ShowcaseTopTenLine in ShowcaseLineContainer and passes that emptiness check along.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.channels.BufferOverflow

internal data class ShowcaseLineTopTen(
    override val id: Long = 0,
    val collectionId: Long = 0,
    override val type: ListDetails = ListDetails.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",

    val description: String = "",
    override val items: List<Long> = emptyList(),
    private val countItems: Int = 0,
    @Transient
    val analytics: ListMetadata = EmptyListMetadata
) : SectionItem, HasItems, Sized {

    override val count: Int get() = lineIndex

    override fun isEmpty(): Boolean {
        // The comparison covers every constructor property, analytics included, but not the events
        // flow declared in the body.
        return this == EMPTY
    }

    override val events: EventFlow<SearchInteractionEvent> = EventFlow(1, 4, BufferOverflow.DROP_LATEST)

    @Composable
    override fun render(section: SearchSection) {
        // Because the key is this, the lambda is created again whenever an unequal row value comes
        // in.
        val isEmptyCheck = remember(this) { { isEmpty() } }
        ShowcaseLineContainer(0L, isEmptyCheck) {
            ShowcaseTopTenLine(info = this@ShowcaseLineTopTen)
        }
    }

    override fun getCountItems(): Int = countItems

    companion object {
        val EMPTY = ShowcaseLineTopTen()
    }

}

/*
 * Immutable data for one showcase line of ContinueItem entries, drawn by ShowcaseLineContainer,
 * which receives an emptiness check and the content composable. Emptiness is data-class equality
 * with EMPTY, so the line counts as empty only when every constructor value matches its default.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.cw.ContinueAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
data class ShowcaseLineContinue(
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

    val items: List<ContinueItem> = emptyList(),

    val countItems: Int = 0,
    val analytics: ContinueAnalytics = ContinueAnalyticsDefaults.EMPTY
) : SectionItem, Sized {

    /**
     * Reports lineIndex, so a line with no index set gives -1.
     */
    override val count: Int get() = lineIndex

    /**
     * Declared in the body, so it is left out of equals, and each instance gets its own.
     */
    override val events: x51<SectionsUiEvent> = co.a(1, 4, m51.DROP_LATEST)

    @Composable
    override fun render(visitor: ShowcaseVisitor) {
        ShowcaseLineContainer(
            0L,
            { isEmpty() },
            { ShowcaseLineContinueContent(this@ShowcaseLineContinue) }
        )
    }

    override fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLineContinue(countItems = 0)
    }
}

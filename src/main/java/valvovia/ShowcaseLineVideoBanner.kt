/*
 * Immutable data for a video banner shown in a showcase line, where every field has a default so
 * the no-argument instance serves as EMPTY. The interface properties read its fields: isEnabled
 * returns isFavourite, isVisible returns inProgress, and getCount returns lineIndex, which is -1
 * by default. render draws the banner as a clickable card holding a line image styled from
 * LocalCardStyle.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Immutable
data class ShowcaseLineVideoBanner(
    override val id: Long = 0L,
    val collectionId: Long = 0L,
    override val type: BannerType = BannerType.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    override val content: ContentType6 = ContentType6.NONE,
    val isFavourite: Boolean = false,
    val inProgress: Boolean = false,
    val assets: ImageSet = ImageSet.EMPTY,
    val analytics: AnalyticsData = Analytics.NONE,
) : SectionLineSimpleScroll, ContentHolder, Toggleable {

    override val isEnabled: Boolean
        get() = isFavourite

    override val isVisible: Boolean
        get() = inProgress

    override fun getCount(): Int {
        return lineIndex
    }

    @Composable
    override fun render(modifier: ShowcaseItemModifier) {
        val highlighted = LocalCardStyle.current.highlighted
        val compact = LocalCardStyle.current.compact
        // Keyed on this banner, so the same click lambda survives recompositions until a banner
        // with different field values arrives.
        val onClick = remember(this) { { openBanner(this) } }
        CardOld(0L, onClick) {
            LineImage(this@ShowcaseLineVideoBanner, highlighted, compact)
        }
    }

    override fun isEmpty(): Boolean {
        // Data class equality compares all fields, so any banner built entirely with default
        // values counts as empty.
        return this == EMPTY
    }

    companion object {
        @Stable
        val EMPTY = ShowcaseLineVideoBanner()
    }
}

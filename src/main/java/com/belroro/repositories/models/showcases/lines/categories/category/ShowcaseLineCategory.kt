/*
 * Models a category showcase line as an immutable data value whose fields all default to blanks,
 * zeros or empty lists. It draws itself through a Compose host wrapped in an impression tracker,
 * and leaves the width and item checks to the WithWideItems interface. The all-defaults EMPTY
 * instance is the reference that isEmpty compares against.
 */
package com.belroro.repositories.models.showcases.lines.categories.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategory as ShowcaseLineCategoryHost
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithWideItems

public data class ShowcaseLineCategory(

    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",

    override val lineIndex: Int = -1,

    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",

    override val items: List<ShowcaseLineItemData> = emptyList(),
    override val countItems: Int = 0,

    @Transient
    override val analytics: BaseShowcaseLineAnalytics = BaseShowcaseLineAnalytics.Stub,
) : ShowcaseLine, WithWideItems, WithAnalytics {

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Reports the line to analytics once it has been shown
        ImpressionTracker(
            action = { analytics.sendImpression(this) },
        ) {
            // The whole line object is handed to the host, so the rendered content comes from this
            // instance's fields.
            ShowcaseLineCategoryHost(
                line = this,
                modifier = modifier,
            )
        }
    }

    /**
     * Uses data-class equality, so every constructor property takes part, analytics included; for
     * example, a line with id 5 and all other fields at their defaults does not count as empty.
     */
    override fun isEmpty(): Boolean = equals(EMPTY)

    /**
     * Calls the WithWideItems default body explicitly rather than changing its logic.
     */
    override fun isWide(): Boolean = super<WithWideItems>.isWide()

    override fun hasItems(): Boolean = super<WithWideItems>.hasItems()

    public companion object {

        // Built with no arguments, so it holds every default value; isEmpty relies on this.
        public val EMPTY: ShowcaseLineCategory = ShowcaseLineCategory()
    }
}

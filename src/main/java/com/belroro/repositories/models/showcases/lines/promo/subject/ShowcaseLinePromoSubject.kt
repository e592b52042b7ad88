/*
 * Models a promo subject showcase line as a data class that holds the line's text, items, layered
 * assets and accent color. It draws itself through the promo subject composable and reports an
 * impression via ImpressionTracker. A line counts as empty when it equals a default-built EMPTY
 * instance. Refresh requests arrive through a per-instance channel.
 */
package com.belroro.repositories.models.showcases.lines.promo.subject

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubject as PromoSubjectLine
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithItems
import com.belroro.repositories.models.showcases.lines.WithRefreshListener
import com.belroro.utils.safeParseColor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

@Suppress("DataClassShouldBeImmutable")
data class ShowcaseLinePromoSubject(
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
    override val items: List<ShowcaseLineItemData> = listOf(),
    override val countItems: Int = 0,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val color: String = "#00000000",
    @Transient
    override val analytics: PromoSubjectAnalytics = PromoSubjectAnalytics.Stub,
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData>, WithAnalytics {

    /**
     * Declared in the body, so it is left out of equals and copy. Each instance, copies included,
     * gets a fresh channel that buffers one request and drops new ones while it is full.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> = Channel(1, BufferOverflow.DROP_LATEST)

    val accentColor: Color
        get() = color.safeParseColor()

    /**
     * Data class equality covers every constructor property, analytics included. So a line with
     * all defaults is empty, while one with title "A" or a PromoSubjectAnalyticsImpl is not.
     */
    override fun isEmpty(): Boolean {
        return this == EMPTY
    }

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        ImpressionTracker(action = { analytics.sendImpression(this) }) {
            PromoSubjectLine(this, modifier)
        }
    }

    companion object {
        val EMPTY = ShowcaseLinePromoSubject()
    }
}

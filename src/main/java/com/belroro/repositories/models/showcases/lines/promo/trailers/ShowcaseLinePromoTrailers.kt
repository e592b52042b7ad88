/*
 * Describes a promo trailers showcase line, whose constructor properties carry its identity,
 * texts, links and trailer items, while a one-slot channel delivers refresh requests to it.
 * Drawing passes the line to its Compose route inside an impression tracker, and emptiness is
 * judged against an all-default instance.
 */
package com.belroro.repositories.models.showcases.lines.promo.trailers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersRoute
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemTrailer
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithRefreshListener

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLinePromoTrailers(
    override val id: Long = 0L,
    override val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemTrailer> = emptyList(),
    val countItems: Int = 0,
    @Transient
    override val analytics: PromoTrailersAnalytics = PromoTrailersAnalytics.Stub,
) : ShowcaseLine, WithRefreshListener<ShowCaseLineRefreshData>, WithAnalytics {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each instance,
     * copies included, gets its own channel. With one slot and DROP_LATEST, sends never suspend,
     * and while one request waits unread, later ones are dropped.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel(capacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Reports an impression once the line becomes visible
        ImpressionTracker(action = { analytics.sendImpression(this) }) {
            ShowcaseLinePromoTrailersRoute(line = this, modifier = modifier)
        }
    }

    /**
     * Data-class equality compares constructor properties only, so a line whose properties,
     * analytics included, all equal the defaults counts as empty, whatever its channel holds.
     */
    override fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLinePromoTrailers()
    }
}

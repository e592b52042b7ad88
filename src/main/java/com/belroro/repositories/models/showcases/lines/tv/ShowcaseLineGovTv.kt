/*
 * A showcase line model that also draws itself in Compose. Its fields hold the line's content and
 * position. DrawLine hands rendering to the imported ShowcaseLineGovTv composable and wraps it in
 * ImpressionTracker, which fires analytics.sendImpression. A one-slot channel lets refresh
 * requests be posted to the line, and EMPTY is the default instance that isEmpty compares against.
 */
package com.belroro.repositories.models.showcases.lines.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTv
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithItems
import com.belroro.repositories.models.showcases.lines.WithRefreshListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLineGovTv(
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
    override val items: List<ShowcaseLineItemData> = emptyList(),
    override val countItems: Int = 0,
    val partnerLogo: String = "",
    @Transient override val analytics: GovTvAnalytics = GovTvAnalytics.Stub,
) : ShowcaseLine, WithItems,
    WithRefreshListener<ShowCaseLineRefreshData>,
    WithAnalytics {
    /**
     * Capacity 1 with DROP_LATEST means that while one refresh request is still unreceived, a new
     * send is dropped rather than suspending the sender.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Keyed on this line, so the lambda is rebuilt only when the line stops being equal to its
        // previous value. ImpressionTracker therefore gets a stable action across recompositions.
        val sendImpression = remember(this) { { analytics.sendImpression(this) } }
        ImpressionTracker(action = sendImpression) {
            ShowcaseLineGovTv(modifier = modifier, line = this)
        }
    }

    /**
     * Data class equality compares every constructor field, analytics included. A line is empty
     * only when all fields are defaults and analytics is Stub. forceRefresh is declared in the
     * body, so it is ignored.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLineGovTv()
    }
}

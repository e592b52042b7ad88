/*
 * Immutable model of a promo-seasons showcase line that carries its items, attached content, video
 * and layered assets, and an analytics handler. Every constructor parameter has a default, so the
 * no-argument instance serves as the empty line that isEmpty compares against. DrawLine renders
 * the line through the compose SeasonsScreen inside an ImpressionTracker.
 */
package com.belroro.repositories.models.showcases.lines.promo.seasons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons as SeasonsScreen
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.WithAttachedContent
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

data class ShowcaseLinePromoSeasons(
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
    override val content: AttachedContent = AttachedContent.EMPTY,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    @Transient override val analytics:
        PromoSeasonsAnalytics = PromoSeasonsAnalytics.Stub,
) :
    ShowcaseLine, WithItems, WithAttachedContent,
    WithRefreshListener<ShowCaseLineRefreshData>,
    WithAnalytics
{
    // Declared in the body, so it is left out of equals, hashCode and copy, and each instance gets
    // its own channel. With capacity 1 and DROP_LATEST, at most one refresh request waits; a send
    // made while one is pending is discarded.
    override val forceRefresh =
        Channel<ShowCaseLineRefreshData>(1, BufferOverflow.DROP_LATEST)

    companion object {
        // Shared instance built entirely from defaults.
        val EMPTY = ShowcaseLinePromoSeasons()
    }

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Compose compares the remember key with equals, so an equal line on recomposition reuses
        // the same lambda for ImpressionTracker.
        val trackImpression = remember(this) { { analytics.sendImpression(this) } }
        ImpressionTracker(action = trackImpression) {
            SeasonsScreen(this@ShowcaseLinePromoSeasons, modifier)
        }
    }

    // Compares only constructor properties, analytics included, so changing any of them from its
    // default makes the line non-empty.
    override fun isEmpty() = equals(EMPTY)

    // Whitespace-only text counts as absent.
    fun hasDescription() = description.isNotBlank()

    fun hasTitle() = title.isNotBlank()

}

/*
 * Models a promo-episodes showcase line as a data class and draws it in Compose. DrawLine wraps
 * the screen composable in an ImpressionTracker whose action reports impressions through the
 * line's analytics. forceRefresh gives callers a one-slot channel for refresh requests. Emptiness
 * is judged by equality with the all-default EMPTY instance.
 */
package com.belroro.repositories.models.showcases.lines.promo.episodes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes as ShowcaseLinePromoEpisodesScreen
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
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

/**
 * Every property has a default, so the no-argument constructor gives EMPTY; analytics defaults to
 * the no-op Stub.
 */
data class ShowcaseLinePromoEpisodes(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineType = LineType.UNKNOWN,
    override val title : String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex:Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    override val items : List<ShowcaseLineItemData> = emptyList(),
    override val countItems: Int = 0,
    override val content: AttachedContent = AttachedContent.EMPTY,
    val layeredAssets : LayeredAssets = LayeredAssets.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY,
    @Transient
    override val analytics : PromoEpisodesAnalytics = PromoEpisodesAnalytics.Stub
): ShowcaseLine, WithItems, WithAttachedContent,
    WithRefreshListener<ShowCaseLineRefreshData>,
    WithAnalytics{

    /**
     * Capacity 1 with DROP_LATEST means a send while a refresh is pending is discarded rather than
     * suspending. Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) = with(analytics){
        // remember compares its key by equality, so an equal copy of this line reuses the same
        // lambda across recompositions.
        val onImpression = remember(this@ShowcaseLinePromoEpisodes) {
                { sendImpression(this@ShowcaseLinePromoEpisodes) }
        }
        ImpressionTracker(action = onImpression) {
            // Height is fixed by the height_promo_episodes dimension resource.
            ShowcaseLinePromoEpisodesScreen(
                line = this@ShowcaseLinePromoEpisodes,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.height_promo_episodes))
            )
        }

    }

    override fun hasItems(): Boolean {
        return super<WithItems>.hasItems()
    }


    /**
     * True for any non-empty text, including whitespace only.
     */
    fun hasDescription() = description.isNotEmpty()

    /**
     * Data-class equality covers constructor properties only, so a line with every default is
     * empty, while setting any one, for example lineIndex to 0, makes it non-empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY
    companion object {
        val EMPTY = ShowcaseLinePromoEpisodes()

    }
}

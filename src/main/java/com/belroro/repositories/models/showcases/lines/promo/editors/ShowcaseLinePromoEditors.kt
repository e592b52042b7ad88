/*
 * Models the promo editors showcase line as an immutable data record that draws itself with
 * Compose and reports impressions through its analytics. Every constructor field has a default, so
 * a no-argument instance exists; it is kept as EMPTY, and isEmpty compares against it by value.
 * The forceRefresh channel holds at most one pending refresh at a time.
 */
package com.belroro.repositories.models.showcases.lines.promo.editors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.promo.editors.PromoEditorsScreen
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

data class ShowcaseLinePromoEditors(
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
    override val analytics: PromoEditorsAnalytics = PromoEditorsAnalytics.Stub,
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData>,
    WithAnalytics {

    /**
     * Declared in the body, so equals ignores it and each instance gets its own channel;
     * DROP_LATEST discards a new refresh while one is already buffered.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel(1, BufferOverflow.DROP_LATEST)

    /**
     * A title made only of whitespace counts as no title.
     */
    fun hasTitle() = title.isNotBlank()

    override fun hasItems(): Boolean = super<WithItems>.hasItems()

    /**
     * Uses structural equality, so any line whose constructor fields all match their defaults,
     * including the Stub analytics, counts as empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    @Composable
    override fun DrawLine(
        modifier: Modifier,
        style: ShowcaseStyle,
    ) {
        // Reports an impression once the line becomes visible
        ImpressionTracker(
            action = {
                analytics.sendImpression(this)
            },
        ) {
            PromoEditorsScreen(this, modifier)
        }
    }

    companion object {

        val EMPTY = ShowcaseLinePromoEditors()

    }
}

/*
 * Models a promo-product showcase line and draws it in Compose. Every constructor property has a
 * default, so the no-argument instance is the empty marker that isEmpty compares against. DrawLine
 * passes the whole line to the imported screen inside an impression tracker that reports the line
 * through analytics. Each instance also owns a one-slot refresh channel kept outside the
 * constructor.
 */
package com.belroro.repositories.models.showcases.lines.promo.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProduct as ShowcaseLinePromoProductScreen
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithItems
import com.belroro.repositories.models.showcases.lines.WithRefreshListener

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLinePromoProduct(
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
    override val content: AttachedContent = AttachedContent.EMPTY,
    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY,
    @Transient
    override val analytics: BaseShowcaseLineAnalytics = BaseShowcaseLineAnalytics.Stub,
) : ShowcaseLine, WithItems, WithAttachedContent, WithRefreshListener<ShowCaseLineRefreshData>,
    WithAnalytics {
    /**
     * Declared in the body, so equals ignores it and copy() builds a fresh channel. With one slot
     * and DROP_LATEST, a second refresh sent before the first is received is discarded and the
     * earlier one stays pending.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // The second argument reports this line as an impression through analytics, and the
        // trailing block draws the screen.
        ImpressionTracker(
            0,
            { analytics.sendImpression(this) }) {
            // The imported composable, which takes this line and the modifier.
            ShowcaseLinePromoProductScreen(
                this,
                modifier
            )
        }
    }

    /**
     * Data-class equality covers every constructor property, analytics included, so a line is
     * empty only when all of them hold their defaults.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    /**
     * Uses isNotBlank, so a description of only whitespace counts as none.
     */
    fun hasDescription() = description.isNotBlank()

    companion object {
        val EMPTY = ShowcaseLinePromoProduct()
    }
}

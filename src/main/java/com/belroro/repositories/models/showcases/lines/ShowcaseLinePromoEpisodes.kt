/*
 * Holds the data for a promo-episodes showcase line, with every field defaulted so that a
 * no-argument instance acts as the empty line. Emptiness is decided by data-class equality with
 * that instance. Drawing is handed off by copying every field into the same-named class in the
 * promo.episodes package and calling its DrawLine with the same modifier and style. A one-slot
 * channel carries refresh requests for the line.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.R
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLinePromoEpisodes
(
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

    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,

    val props: ShowcaseLineProps = ShowcaseLineProps.EMPTY

) : ShowcaseLine, WithItems, WithAttachedContent, WithRefreshListener<ShowCaseLineRefreshData> {

    companion object {
        /**
         * Built purely from constructor defaults, so it has lineIndex -1, empty strings and lists,
         * and the EMPTY assets, content and props.
         */
        val EMPTY = ShowcaseLinePromoEpisodes()
    }

    // Capacity 1 with DROP_LATEST means a send never suspends; while one request is still unread,
    // newer ones are discarded. Because it is declared in the body, it is excluded from equals and
    // hashCode, and each copy() gets its own channel.
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel(1, BufferOverflow.DROP_LATEST)

    // This uses structural equality, so changing any single constructor field from its default,
    // such as lineIndex from -1 to 0, makes the line non-empty.
    override fun isEmpty(): Boolean = this == EMPTY

    override fun hasItems(): Boolean = super<WithItems>.hasItems()

    // A description made only of spaces still counts, because only a length of zero is treated as
    // missing.
    fun hasDescription(): Boolean = description.isNotEmpty()

    // The line is sized from a fresh Modifier; the passed modifier is not applied.
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }
}

/** The same line as the full ShowcaseLinePromoEpisodes, which draws it. */
private fun ShowcaseLinePromoEpisodes.toTwin() = com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes(
    id = id,
    collectionId = collectionId,
    type = type,
    title = title,
    subtitle = subtitle,
    text = text,
    lineIndex = lineIndex,
    contentUrl = contentUrl,
    webUrl = webUrl,
    description = description,
    items = items,
    countItems = countItems,
    content = content,
    layeredAssets = layeredAssets,
    props = props,
)

/*
 * Holds one promo-trailers showcase line: its metadata, trailer items and a one-slot refresh
 * channel. Drawing is handed to the same-named class in the promo.trailers package, built by
 * copying every constructor field into it.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemTrailer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLinePromoTrailers(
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
    val items: List<ShowcaseLineItemTrailer> = listOf(),
    val countItems: Int = 0

) : ShowcaseLine, WithRefreshListener<ShowCaseLineRefreshData> {
    /**
     * Declared in the body, so it is left out of equals. With capacity 1 and DROP_LATEST, sends
     * made while a value waits are dropped, so only the first pending refresh is kept.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel<ShowCaseLineRefreshData>(
            capacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST
        )

    companion object {
        // Built from all defaults; isEmpty compares against it.
        val EMPTY = ShowcaseLinePromoTrailers()

    }


    /**
     * A new twin is built on every call, with the same field values.
     */
    @Composable
    override fun DrawLine(
        modifier: Modifier,
        style: ShowcaseStyle
    ) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    /**
     * Uses data-class equality, so only constructor fields count and the refresh channel is
     * ignored.
     */
    override fun isEmpty(): Boolean = this == EMPTY

}

/** The same line as the full ShowcaseLinePromoTrailers, which draws it. */
private fun ShowcaseLinePromoTrailers.toTwin() = com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers(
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
)

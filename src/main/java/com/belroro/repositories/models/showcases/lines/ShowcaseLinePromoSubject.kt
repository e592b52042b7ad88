/*
 * Holds one promo-subject showcase line as immutable data, with a default for every field. Drawing
 * is handed to a same-named line class in the promo.subject package by copying every field across.
 * A one-slot channel lets a refresh request be pushed to the line.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.utils.safeParseColor

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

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
    override val items: List<ShowcaseLineItemData> = emptyList(),
    override val countItems: Int = 0,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val color: String = "#00000000"
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData> {

    companion object {
        val EMPTY = ShowcaseLinePromoSubject()
    }

    /**
     * Data-class equality covers constructor properties only, so a line built entirely from
     * defaults counts as empty. forceRefresh is declared in the body and takes no part.
     */
    override fun isEmpty(): Boolean = this == EMPTY
    /**
     * With one slot and DROP_LATEST, sending never suspends: while one request is pending, newer
     * ones are discarded.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> = Channel( capacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Each time this function runs it builds a fresh twin, which receives the same modifier and
     * style.
     */
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    override fun hasItems(): Boolean {
        return super<WithItems>.hasItems()
    }

    fun getAccentColor(): Color {
        return color.safeParseColor()
    }

}

/** The same line as the full ShowcaseLinePromoSubject, which draws it. */
private fun ShowcaseLinePromoSubject.toTwin() = com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject(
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
    layeredAssets = layeredAssets,
    color = color,
)

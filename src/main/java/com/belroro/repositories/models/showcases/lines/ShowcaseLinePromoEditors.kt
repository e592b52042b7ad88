/*
 * A promo-editors showcase line: constructor values plus a one-slot refresh channel. Drawing goes
 * to a twin from the promo.editors package, built with the same values. Emptiness is judged by
 * value equality with a default-built instance.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * As a data class, equals and hashCode use only the constructor values, so the forceRefresh
 * channel never affects equality.
 */
data class ShowcaseLinePromoEditors constructor(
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
    override val countItems: Int = 0
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData> {

    // Keeps at most one pending refresh request; further ones are dropped until it is consumed.
    override val forceRefresh: Channel<ShowCaseLineRefreshData> =
        Channel<ShowCaseLineRefreshData>(1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Takes the hasItems body that WithItems supplies.
     */
    override fun hasItems(): Boolean = super<WithItems>.hasItems()

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    /**
     * A title of only whitespace, such as "  ", counts as having no title.
     */
    fun hasTitle(): Boolean = title.isNotBlank()

    /**
     * Any instance whose values all equal the defaults is empty (id 0, lineIndex -1, blank
     * strings, no items, countItems 0), whatever its channel holds.
     */
    override fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLinePromoEditors()
    }

}

/** The same line as the full ShowcaseLinePromoEditors, which draws it. */
private fun ShowcaseLinePromoEditors.toTwin() = com.belroro.repositories.models.showcases.lines.promo.editors.ShowcaseLinePromoEditors(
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

/*
 * Holds one promo-product showcase line as plain data and hands its drawing to the class of the
 * same name in the promo.product package. The private toTwin copies every field into that class
 * when drawing. Emptiness is judged by equality with an all-default instance.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.ShowcaseLineProps
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData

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
) : ShowcaseLine, WithItems, WithAttachedContent,
    WithRefreshListener<ShowCaseLineRefreshData> {
    companion object {
        val EMPTY = ShowcaseLinePromoProduct()
    }

    /**
     * With one slot and DROP_LATEST, a send made while a refresh is still waiting is dropped
     * instead of suspending. Being declared in the body, it is left out of equals, hashCode and
     * copy, so each copy gets its own channel.
     */
    override val forceRefresh = Channel<ShowCaseLineRefreshData>(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    override fun hasItems(): Boolean = super.hasItems()

    /**
     * A description of only whitespace counts as absent.
     */
    fun hasDescription(): Boolean = description.isNotBlank()

    /**
     * Data-class equality compares only constructor fields, so any instance left at all defaults
     * is empty, whatever its channel holds.
     */
    override fun isEmpty(): Boolean = this == EMPTY
}

/** The same line as the full ShowcaseLinePromoProduct, which draws it. */
private fun ShowcaseLinePromoProduct.toTwin() = com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct(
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
    props = props,
)

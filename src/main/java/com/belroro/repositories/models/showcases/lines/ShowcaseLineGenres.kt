/*
 * Holds the fields of a genres showcase line and draws it by rebuilding, on each draw, the
 * like-named class from the genres subpackage with the same fields. Emptiness is value equality
 * with the all-default EMPTY instance. styleOf maps a ShowcaseStyle to the object that sets the
 * header text style, the more-button label and the casing.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLineGenres(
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
    override val countItems: Int = 0
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData> {

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    override fun isEmpty(): Boolean {
        // Data class equality compares only constructor properties, so forceRefresh is ignored; a
        // line with every default is empty, while one differing only by id = 5 is not.
        return this == EMPTY
    }

    companion object {
        val EMPTY = ShowcaseLineGenres()

        /**
         * The when has no else branch, so each new ShowcaseStyle value needs a branch here; every
         * call builds a new style object.
         */
        fun styleOf(style: ShowcaseStyle): ShowcaseLineGenresStyle = when (style) {
            ShowcaseStyle.General -> ShowcaseLineGenresGeneralStyle()
            ShowcaseStyle.Search -> ShowcaseLineGenresSearchStyle()
        }

    }

    /**
     * Each instance gets its own one-slot channel, outside equals; a send while a value is pending
     * drops the new value instead of suspending, so at most one refresh waits.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> = Channel(1, BufferOverflow.DROP_LATEST)
}

/** The same line as the full ShowcaseLineGenres, which draws it. */
private fun ShowcaseLineGenres.toTwin() = com.belroro.repositories.models.showcases.lines.genres.ShowcaseLineGenres(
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

package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.genres.drawLineGenres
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
        drawLineGenres(this, styleOf(style), modifier)
    }

    override fun isEmpty(): Boolean {
        // Equality covers only constructor properties, so forceRefresh is ignored; a line holding
        // every default value counts as empty.
        return this == EMPTY
    }

    companion object {
        val EMPTY = ShowcaseLineGenres()

        /**
         * With no else branch, every ShowcaseStyle value must be mapped here.
         */
        fun styleOf(style: ShowcaseStyle): ShowcaseLineGenresStyle = when (style) {
            ShowcaseStyle.General -> ShowcaseLineGenresGeneralStyle()
            ShowcaseStyle.Search -> ShowcaseLineGenresSearchStyle()
        }

    }

    /**
     * Holds at most one pending refresh; send never suspends, and extra requests are dropped until
     * that one is received.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> = Channel(1, BufferOverflow.DROP_LATEST)
}

/*
 * Holds a continue-type showcase line and draws it by copying every constructor field into the
 * same-named class in the cw package, whose DrawLine does the work. A one-slot channel carries
 * playback change events, and emptiness means equality with the all-defaults instance.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.utils.events.PlaybackChangeData

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLineContinue(
    override val id: Long = 0L,
    override val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl : String = "",
    override val webUrl : String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemContinue> = emptyList(),
    val countItems: Int = 0
) : ShowcaseLine, WithRefreshListener<PlaybackChangeData> {

    companion object {
        val EMPTY = ShowcaseLineContinue()
    }

    /**
     * Declared outside the constructor, so equals and copy ignore it and every instance gets its
     * own channel. With capacity 1 and DROP_LATEST, a send while one event waits unread drops the
     * new event instead of suspending.
     */
    override val forceRefresh: Channel<PlaybackChangeData> =
        Channel(1, BufferOverflow.DROP_LATEST)

    /**
     * Each call builds a fresh twin through toTwin before drawing.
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
     * Both must hold: three items with countItems 0 returns false.
     */
    fun hasItems(): Boolean {
        return items.isNotEmpty() && countItems > 0
    }

    /**
     * Data class equality covers only constructor fields, so any all-default instance counts as
     * empty.
     */
    override fun isEmpty(): Boolean {
        return this == EMPTY
    }

}

/** The same line as the full ShowcaseLineContinue, which draws it. */
private fun ShowcaseLineContinue.toTwin() = com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue(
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

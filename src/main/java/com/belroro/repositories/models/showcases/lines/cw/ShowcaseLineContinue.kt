/*
 * Models a showcase line of continue items that draws itself through a Compose function wrapped in
 * an impression tracker, which reports impressions through its analytics. It also exposes a
 * one-slot channel for playback-change refresh signals. Emptiness means equality with a
 * default-built instance.
 */
package com.belroro.repositories.models.showcases.lines.cw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithRefreshListener
import com.belroro.utils.events.PlaybackChangeData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLineContinue(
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
    val items: List<ShowcaseLineItemContinue> = listOf(),
    val countItems: Int = 0,
    @Transient
    override val analytics: ContinueAnalytics = ContinueAnalytics.Stub
) : ShowcaseLine, WithRefreshListener<PlaybackChangeData>, WithAnalytics {
    /**
     * With capacity 1 and DROP_LATEST, one pending signal is kept and later sends are dropped
     * until it is received. Declared in the body, so it is left out of data-class equality.
     */
    override val forceRefresh = Channel<PlaybackChangeData>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        ImpressionTracker(action = { analytics.sendImpression(this) }) {
            // Fully qualified because the composable shares this class's name.
            com.belroro.compose.showcases.lines.cw.ShowcaseLineContinue(line = this, modifier = modifier)
        }
    }

    /**
     * Both must hold: three items with countItems 0 gives false.
     */
    fun hasItems(): Boolean = items.isNotEmpty() && countItems > 0

    /**
     * Compares every constructor property, analytics included, against the defaults.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLineContinue()
    }
}

/*
 * Holds the data for a broadcast-category showcase line and draws it in Compose, sending an
 * impression through its analytics. Every field has a default, so an all-default instance serves
 * as EMPTY. isEmpty compares against that instance. analytics is marked @Transient and defaults to
 * a stub.
 */
package com.belroro.repositories.models.showcases.lines.categories.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory as LineBroadcastCategoryScreen
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithWideItems

data class ShowcaseLineBroadcastCategory(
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
    @Transient override val analytics: BaseShowcaseLineAnalytics = BaseShowcaseLineAnalytics.Stub
) : ShowcaseLine, WithWideItems, WithAnalytics {
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // remember is keyed on this, so the lambda is rebuilt only when the line stops being equal
        // to the previous one.
        val onImpression: () -> Unit = remember(this) {
            { analytics.sendImpression(this) }
        }
        // ImpressionTracker wraps the screen and is given onImpression, which reports this line.
        ImpressionTracker(action = onImpression) {
            LineBroadcastCategoryScreen(this, modifier)
        }
    }

    /**
     * Data-class equality covers every constructor field, analytics included, so a default-valued
     * line with a non-stub analytics is not empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLineBroadcastCategory()
    }
}

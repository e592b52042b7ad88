/*
 * Models one genres row of a showcase as an immutable data class and renders it in Compose.
 * DrawLine wraps the ShowcaseLineGenres composable in an ImpressionTracker whose action reports an
 * impression for this line through analytics. It passes the composable a style that styleOf picks
 * from the screen's ShowcaseStyle. Refresh requests arrive through forceRefresh, and isEmpty
 * treats the all-defaults instance as the empty line.
 */
package com.belroro.repositories.models.showcases.lines.genres

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenres
import com.belroro.widget.compose.theme.bodyLText
import com.belroro.widget.compose.theme.titleM
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithItems
import com.belroro.repositories.models.showcases.lines.WithRefreshListener

import kotlin.text.Typography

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
    override val countItems: Int = 0,
    @Transient override val analytics: BaseShowcaseLineAnalytics = BaseShowcaseLineAnalytics.Stub,
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData>, WithAnalytics {
    // Holds at most one pending refresh request; newer ones are dropped while it is pending.
    override val forceRefresh: Channel<ShowCaseLineRefreshData> = Channel(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Keyed on this line, so the lambda is rebuilt only when the line compares unequal to the
        // previous one, and an equal value keeps the same action across recompositions.
        val onImpression: () -> Unit = remember(this) {{
            analytics.sendImpression(this)
        }}
        ImpressionTracker(action = onImpression) {
            ShowcaseLineGenres(
                line = this,
                style = styleOf(style),
                modifier = modifier,
            )
        }
    }

    /**
     * Delegates to the default hasItems of WithItems, and the qualified super names that
     * interface's body explicitly.
     */
    override fun hasItems(): Boolean = super<WithItems>.hasItems()

    /**
     * Data class equality covers every constructor property, analytics included, so a line that
     * differs from the defaults in any one field, say id = 5, is not empty; forceRefresh sits
     * outside the constructor and does not count.
     */
    override fun isEmpty(): Boolean {
        return this == EMPTY
    }

    companion object {
        val EMPTY = ShowcaseLineGenres()

        /**
         * As a when expression it must cover every ShowcaseStyle, so a new style needs a branch
         * here. General uses bodyLText, more_links and mixed case; Search uses titleM,
         * search_more_links and uppercase.
         */
        fun styleOf(style: ShowcaseStyle): ShowcaseLineGenresStyle = when (style) {
            ShowcaseStyle.General -> object : ShowcaseLineGenresStyle {
                override val headerStyle: TextStyle
                    @Composable get() = Typography.bodyLText
                override val moreBtnText: Int get() = R.string.more_links
                override val isUppercase: Boolean get() = false
            }

            ShowcaseStyle.Search -> object : ShowcaseLineGenresStyle {
                override val headerStyle: TextStyle
                    @Composable get() = Typography.titleM
                override val moreBtnText: Int get() = R.string.search_more_links
                override val isUppercase: Boolean get() = true
            }
        }
    }
}

/*
 * Holds an editors showcase line's data and draws it in Compose, reporting an impression through
 * its analytics and picking header and button styling from the showcase style. The default values
 * describe an empty line, which EMPTY and isEmpty rely on. A one-slot channel carries forced
 * refresh requests.
 */
package com.belroro.repositories.models.showcases.lines.editors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.belroro.R
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditors as ShowcaseLineEditorsScreen
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ImpressionTracker
import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.showcases.lines.WithAnalytics
import com.belroro.repositories.models.showcases.lines.WithItems
import com.belroro.repositories.models.showcases.lines.WithRefreshListener
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.theme.uppercaseTitleStyle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.text.Typography

data class ShowcaseLineEditors(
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
    override val items: List<ShowcaseLineItemData> = listOf(),
    override val countItems: Int = 0,
    @Transient
    override val analytics: EditorsAnalytics = EditorsAnalytics.Stub,
) : ShowcaseLine,
    WithItems, WithRefreshListener<ShowCaseLineRefreshData>, WithAnalytics {

    /**
     * Capacity 1 with DROP_LATEST keeps only the first pending request; later sends are dropped
     * until it is received. The channel is declared in the body, so it is left out of equals, and
     * each copy gets a new channel.
     */
    override val forceRefresh: Channel<ShowCaseLineRefreshData> = Channel(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // The tracker receives the impression as a callback, and the event uses this line's own
        // fields.
        ImpressionTracker(action = { analytics.sendImpression(this) }) {
            ShowcaseLineEditorsScreen(this, styleOf(style), modifier)
        }
    }

    /**
     * Data-class equality includes analytics, so a line with all default values but a non-Stub
     * analytics is not empty.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {

        val EMPTY: ShowcaseLineEditors = ShowcaseLineEditors()

        /**
         * Each call builds a new style object: General gives a normal title with
         * R.string.showcase_more, and Search gives an uppercase title with R.string.see_all.
         */
        fun styleOf(style: ShowcaseStyle): ShowcaseLineEditorsStyle = when (style) {
            ShowcaseStyle.General -> object : ShowcaseLineEditorsStyle {
                override val headerStyle: TextStyle
                    @Composable get() = Typography.titleStyle()

                override val moreBtnText: Int
                    get() = R.string.showcase_more

                override val isUppercase: Boolean
                    get() = false
            }

            ShowcaseStyle.Search -> object : ShowcaseLineEditorsStyle {
                override val headerStyle: TextStyle
                    @Composable get() = Typography.uppercaseTitleStyle()

                override val moreBtnText: Int
                    get() = R.string.see_all

                override val isUppercase: Boolean
                    get() = true
            }
        }
    }

}

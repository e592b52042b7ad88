/*
 * Models a showcase line of editors as plain data and hands its drawing to the same-named line
 * class in the editors package, copying every constructor field into it on each draw. The line
 * also offers a one-slot refresh channel and judges emptiness by equality with an all-default
 * instance. Its companion maps each showcase style to a header typography, a more-button text and
 * an uppercase flag.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.belroro.R
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.widget.compose.theme.searchHeader
import com.belroro.widget.compose.theme.showcaseHeader

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

data class ShowcaseLineEditors(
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
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData> {
    /**
     * Holds at most one pending refresh; with DROP_LATEST, a send made while that slot is full is
     * discarded rather than suspending.
     */
    override val forceRefresh = Channel<ShowCaseLineRefreshData>(1, BufferOverflow.DROP_LATEST)

    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    override fun isEmpty(): Boolean {
        // Data-class equality covers only constructor properties, so the channel is ignored and
        // any line whose fields all match the defaults counts as empty.
        return this.equals(EMPTY)
    }

    override fun hasItems(): Boolean {
        return super.hasItems()
    }

    companion object {
        /**
         * Builds a new anonymous style object on every call.
         */
        fun styleOf(style: ShowcaseStyle): ShowcaseLineEditorsStyle {
            return when (style) {
                ShowcaseStyle.General -> object : ShowcaseLineEditorsStyle {
                    override val headerStyle: TextStyle
                        // A composable getter, so the typography is read inside composition on
                        // each access.
                        @Composable
                        get() = Typography.showcaseHeader()

                    @get:StringRes
                    override val moreBtnText: Int = R.string.btn_all_items
                    override val isUppercase: Boolean = false
                }

                ShowcaseStyle.Search -> object : ShowcaseLineEditorsStyle {
                    override val headerStyle: TextStyle
                        @Composable
                        get() = Typography.searchHeader()

                    override val moreBtnText: Int = R.string.btn_all_editors
                    override val isUppercase: Boolean = true
                }
            }
        }

        /**
         * All-default reference used by isEmpty; lineIndex defaults to -1, not 0.
         */
        val EMPTY = ShowcaseLineEditors()
    }
}

/** The same line as the full ShowcaseLineEditors, which draws it. */
private fun ShowcaseLineEditors.toTwin() = com.belroro.repositories.models.showcases.lines.editors.ShowcaseLineEditors(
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

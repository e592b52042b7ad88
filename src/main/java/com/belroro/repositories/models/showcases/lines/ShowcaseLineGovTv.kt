/*
 * Holds one showcase line with a partner logo, with defaults for every field. Refresh requests are
 * carried by a one-slot channel. Drawing is passed to the same-named line class in the tv package,
 * built from a copy of each constructor field. A line counts as empty when it equals the
 * all-defaults instance.
 */
package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Строка Витрины для "Госуслуги ТВ"
 *
 * @property partnerLogo логотип поставщика контента
 */
data class ShowcaseLineGovTv(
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
    val partnerLogo: String = ""
) : ShowcaseLine, WithItems, WithRefreshListener<ShowCaseLineRefreshData> {

    companion object {
        /**
         * All-defaults instance used by isEmpty. Data-class equality compares constructor
         * properties only, so one changed field makes a line non-empty, such as a lineIndex of 0
         * instead of -1.
         */
        val EMPTY = ShowcaseLineGovTv()
    }

    /**
     * Declared in the body, so equals, hashCode and copy skip it. Each instance gets its own
     * channel. While one request is still unreceived, further sends are dropped without
     * suspending.
     */
    override val forceRefresh = Channel<ShowCaseLineRefreshData>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * A new twin is built from the current fields each time this composable runs.
     */
    @Composable
    override fun DrawLine(modifier: Modifier, style: ShowcaseStyle) {
        // Drawn by the full twin of this line.
        toTwin().DrawLine(modifier, style)
    }

    // Пустая строка совпадает со значением по умолчанию
    override fun isEmpty(): Boolean = equals(EMPTY)

}

/** The same line as the full ShowcaseLineGovTv, which draws it. */
private fun ShowcaseLineGovTv.toTwin() = com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv(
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
    partnerLogo = partnerLogo,
)

/*
 * Holds one showcase line of promo trailers, decoded by kotlinx.serialization as a
 * ShowcaseLineApi.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemTrailerApi

/**
 * Every property has a default, so missing keys decode to 0, empty strings, Unknown type,
 * lineIndex -1 or no items; countItems is read as sent, not computed from items.size.
 */
@Serializable
data class ShowcaseLinePromoTrailersApi(
    override val id: Long = 0L,
    override val collectionId: Long = 0L,
    override val type: LineTypeApi = LineTypeApi.Unknown,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemTrailerApi> = emptyList(),
    val countItems: Int = 0
) : ShowcaseLineApi

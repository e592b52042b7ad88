/*
 * Models one promo-subject showcase line for kotlinx serialization, adding items, an item count,
 * layered assets and a color to the common ShowcaseLineApi fields.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * Every property has a default, so missing keys still decode; countItems is its own value, not
 * computed from items.
 */
@Serializable
data class ShowcaseLinePromoSubjectApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Unknown,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val color: String = "#00000000"
) : ShowcaseLineApi

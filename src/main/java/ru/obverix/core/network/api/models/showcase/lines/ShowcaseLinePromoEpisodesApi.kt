/*
 * Models one promo-episodes showcase line from a network payload as an immutable data class that
 * kotlinx.serialization decodes and that satisfies ShowcaseLineApi. Every property has a default,
 * so keys missing from the payload fall back to zero, empty strings, an empty list, Unknown or the
 * EMPTY objects.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * Defaults such as lineIndex of -1 and type Unknown mark values absent from the payload;
 * countItems is decoded on its own and is not computed from items.size.
 */
@Serializable
data class ShowcaseLinePromoEpisodesApi(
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
    val items: List<ShowcaseLineItemApi> = listOf(),
    val countItems: Int = 0,
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY,
) : ShowcaseLineApi

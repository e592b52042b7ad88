/*
 * Holds one showcase line decoded from network JSON: the common fields required by ShowcaseLineApi
 * plus line items, an item count, attached content and video and layered assets.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * Every property has a default, so kotlinx.serialization fills any field missing from the payload
 * with zero, empty values, EMPTY objects, Unknown for type, and -1 for lineIndex.
 */
@Serializable
internal data class ShowcaseLinePromoSeasonsApi(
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

    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY
) : ShowcaseLineApi

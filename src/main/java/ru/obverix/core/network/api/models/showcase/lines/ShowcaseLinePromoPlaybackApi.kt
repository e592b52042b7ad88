/*
 * Serializable model of one showcase line: it carries the fields shared through ShowcaseLineApi,
 * plus attached content, layered assets, video assets and line props.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi

/**
 * Every property has a default, so kotlinx.serialization fills any absent key with zero ids, empty
 * strings, LineTypeApi.Unknown, a lineIndex of -1 or the matching EMPTY constant rather than
 * failing to decode.
 */
@Serializable
data class ShowcaseLinePromoPlaybackApi(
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
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY,
) : ShowcaseLineApi

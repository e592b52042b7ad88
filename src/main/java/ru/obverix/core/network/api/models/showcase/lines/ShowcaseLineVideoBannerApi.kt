package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Строка витрины с видеобаннером.
 */
@Serializable
data class ShowcaseLineVideoBannerApi(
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
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY
) : ShowcaseLineApi

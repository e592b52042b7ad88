/*
 * Serializable network model of a video collection; every field has a default, so keys missing
 * from the payload become empty text, a zero id, an unknown type, empty assets or one fixed hex
 * color.
 */
package ru.obverix.core.network.api.models.showcase.collection

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class VideoCollectionApi(
    val id: Long = 0L,
    val title: String = "",
    val type: LineTypeApi = LineTypeApi.Unknown,
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: VideoCollectionAssetsApi = VideoCollectionAssetsApi.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366",
) {

    companion object {
        /**
         * Shared instance built only from the defaults, visible only inside this module.
         */
        internal val EMPTY = VideoCollectionApi()
    }
}

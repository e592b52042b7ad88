/*
 * Models a video collection as a serializable data class in which every field has a default, so a
 * payload that lacks keys still decodes into a complete object.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Подборка видео.
 */
@Serializable
public data class VideoCollectionApi(
    val id: Long = 0,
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
    public companion object {
        /**
         * This is one shared instance built only from those defaults, such as id 0, an empty title
         * and the same color string for both color fields.
         */
        public val DEFAULT: VideoCollectionApi = VideoCollectionApi()
    }
}

/*
 * A kotlinx-serializable title collection record in which every property has a default (zero id,
 * empty strings, Unknown type, EMPTY assets), so input that lacks any field still decodes and
 * takes that default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class TitleCollectionApi(
    val id: Long = 0L,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val description: String = "",
    val type: LineTypeApi = LineTypeApi.Unknown,
    val assets: VideoCollectionAssetsApi = VideoCollectionAssetsApi.EMPTY,
    val slug: String = "",
    val color: String = "",
) {
    companion object {
        // Builds a default instance when the class is loaded.
        init {
            TitleCollectionApi()
        }
    }
}

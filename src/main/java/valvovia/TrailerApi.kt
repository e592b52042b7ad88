/*
 * Serializable trailer record with an id, a title, two flags, video assets and a duration. DEFAULT
 * has zero numbers, false flags and empty assets.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable


@Serializable
data class TrailerApi(
    val id: Long = 0L,
    val title: String = "",
    val isMain: Boolean = false,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val isPublished: Boolean = false,
    val duration: Long = 0L
) {
    companion object {
        val DEFAULT = TrailerApi()
    }
}

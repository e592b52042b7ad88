/*
 * Immutable record of an id, a title, two URLs and a VideoType, where EMPTY fills them with 0,
 * empty strings and VideoType.UNKNOWN.
 */
package valvovia
import com.belroro.repositories.models.VideoType

data class EpisodeParentContent(
    val id: Long,
    val title: String,
    val url: String,
    val webUrl: String,
    val type: VideoType,
) {
    companion object {
        val EMPTY = EpisodeParentContent(
            id = 0L,
            title = "",
            url = "",
            webUrl = "",
            type = VideoType.UNKNOWN,
        )
    }
}

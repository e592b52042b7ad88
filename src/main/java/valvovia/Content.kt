/*
 * Holds one content item's id, title, two URLs and video type.
 */
package valvovia
import com.belroro.repositories.models.VideoType

data class Content(
    val id: Long,
    val title: String,
    val url: String,
    val webUrl: String,
    val type: VideoType
) {
    companion object {
        /**
         * Shared placeholder with id 0, blank text and the UNKNOWN type.
         */
        val EMPTY = Content(
            id = 0,
            title = "",
            url = "",
            webUrl = "",
            type = VideoType.UNKNOWN
        )
    }
}

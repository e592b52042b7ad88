/*
 * Value holder with generated equality that groups a video's type, id, root background assets and
 * root title.
 */
package valvovia


import com.belroro.repositories.models.ContentAssets
data class DownloadVideoInfo(
    val videoType: ContentType,
    val videoId: Long,
    val rootBackground: ContentAssets,
    val rootTitle: String
)

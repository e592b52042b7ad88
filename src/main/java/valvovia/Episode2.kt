/*
 * Holds one episode's data with its season, images, download record, playback details and parent
 * content. Every field has a default, so partial instances can be built with named arguments
 * alone.
 */
package valvovia

import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.entity.ItemWithId
import com.belroro.repositories.models.EpisodeState

data class Episode2(
    override val id: Long = 0,
    val title: String = "",
    val season: Season = Season.DEFAULT,
    val assets: ImageSet = ImageSet.EMPTY,

    val downloadItem: DownloadItem = DownloadItem.DEFAULT,
    val downloadStateText: String = "",

    val number: Long = 0,
    val originalTitle: String = "",
    val description: String = "",
    val playbackUrl: String = "",
    val videoPublished: Boolean = false,
    val duration: Double = 0.0,
    val free: Boolean = false,

    val state: EpisodeState = EpisodeState.EMPTY,
    val publishDate: String = "",
    val isFromCache: Boolean = false,
    val content: EpisodeParentContent = EpisodeParentContent.EMPTY
) : ItemWithId {
    companion object {
        /**
         * Instance built entirely from the field defaults, with id 0.
         */
        val DEFAULT = Episode2()
    }
}

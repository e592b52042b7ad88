/*
 * Immutable season record in which every property has a default, so Season() is a complete empty
 * value.
 */
package valvovia

import com.belroro.repositories.models.VideoAssets

data class Season(
    val id: Long = 0,
    val title: String = "",
    val originalTitle: String = "",
    val seasonNumber: Int = 0,
    val number: Int = 0,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val episodeCount: Int = 0,
    val series: SeriesInfo = SeriesInfo.EMPTY,
    val published: Boolean = true,
) {
    companion object {
        /**
         * Shared instance built entirely from defaults. Note that published defaults to true.
         */
        val DEFAULT = Season()
    }
}

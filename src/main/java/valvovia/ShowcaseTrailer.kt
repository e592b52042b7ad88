/*
 * Trailer shown in a showcase that carries playback details, assets and attached content. It can
 * report whether its type is movie-like, and it has an all-empty default.
 */
package valvovia

import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.lines.WithAttachedContent

data class ShowcaseTrailer(
    val id: Long,
    val type: ContentType,
    val title: String,
    val playbackUrl: String,
    val playName: String,
    val duration: Long,
    val assets: VideoAssets,
    override val content: AttachedContent
) : WithAttachedContent {

    /**
     * Returns true only for SERIES, MOVIE or TV_MOVIE; any other type, including UNKNOWN, gives
     * false.
     */
    fun isMovieOrSeries(): Boolean =
        type == ContentType.SERIES || type == ContentType.MOVIE || type == ContentType.TV_MOVIE

    companion object {
        /**
         * The UNKNOWN type makes isMovieOrSeries() false for this default.
         */
        val DEFAULT = ShowcaseTrailer(
            0L,
            ContentType.UNKNOWN,
            "",
            "",
            "",
            0L,
            VideoAssets.EMPTY,
            AttachedContent.EMPTY
        )
    }
}

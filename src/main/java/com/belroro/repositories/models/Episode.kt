/*
 * Models one episode as a parcelable value holding its season, assets, download and playback data
 * and its parent content. It turns the raw publish date into a display string and treats an
 * instance as empty only when it is the shared EMPTY object. It can also be rebuilt from a
 * downloaded video item, flagged as coming from cache.
 */
package com.belroro.repositories.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.belroro.entity.ItemWithId
import com.belroro.utils.ResourceReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class Episode(
    override val id: Long = 0L,
    val title: String = "",
    val season: Season = Season.EMPTY,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val downloadItem: DownloadItem = DownloadItem.EMPTY,
    val downloadStateText: String = "",
    val number: Long = 0L,
    val originalTitle: String = "",
    val description: String = "",
    val shortDescription: String = "",
    val playbackUrl: String = "",
    val videoPublished: Boolean = false,
    val duration: Double = 0.0,
    val free: Boolean = false,
    val state: EpisodeState = EpisodeState.EMPTY,
    val publishDate: String = "",
    val isFromCache: Boolean = false,
    val content: EpisodeParentContent = EpisodeParentContent.EMPTY,
) : Parcelable, ItemWithId {

    val simpleDate: String
        get() {
            // Tries the plain format, then the one with fractional seconds, else uses the current date.
            val date = try {
                // A text that does not match makes parse throw, and the non-null assertion turns a
                // null result into an exception too, so both reach the catch; an empty
                // publishDate, as valueOf sets, fails both parses and yields today.
                ORIGINAL_DATE_FORMAT.parse(publishDate)!!
            } catch (e: Throwable) {
                try {
                    ORIGINAL_DATE_FORMAT_WITH_MS.parse(publishDate)!!
                } catch (e: Throwable) {
                    Date()
                }
            }

            // Output is zero-padded day, month and four-digit year joined by dots.
            return DATE_FORMAT.format(date)
        }

    /**
     * Identity, not equality: a new Episode() with all defaults equals EMPTY yet reports false
     * here.
     */
    val isEmpty: Boolean
        get() = this === EMPTY
    val isPublishedAndNotCompleted: Boolean
        get() = videoPublished && !state.isCompleted

    companion object {
        /**
         * The default locale is read once when the companion initialises, so later locale changes
         * do not affect formatting.
         */
        @SuppressLint("ConstantLocale")
        private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        @SuppressLint("SimpleDateFormat")
        private val ORIGINAL_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss+mm:ss")

        @SuppressLint("SimpleDateFormat")
        private val ORIGINAL_DATE_FORMAT_WITH_MS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS+mm:ss")

        val EMPTY = Episode()

        /**
         * Fields the download item lacks, such as downloadItem and description, keep their
         * defaults; originalTitle falls back to the episode title when empty.
         */
        fun valueOf(value: DownloadVideoItem, resReader: ResourceReader): Episode {
            return Episode(
                id = value.contentId,
                title = value.getFullTitle(resReader),
                season = Season(number = value.seasonNumber),
                assets = VideoAssets(productPoster = value.poster, freezeFrame = value.freezeFrame),
                number = value.episodeNumber.toLong(),
                originalTitle = value.originalTitle.takeIf { it.isNotEmpty() } ?: value.episodeTitle,
                videoPublished = true,
                duration = value.duration.toDouble(),
                free = false,
                state = EpisodeState.EMPTY,
                publishDate = "",
                isFromCache = true
            )
        }
    }

    @Parcelize
    data class EpisodeParentContent(
        val id: Long = 0L,
        val title: String = "",
        val url: String = "",
        val webUrl: String = "",
        val type: VideoType = VideoType.UNKNOWN,
    ) : Parcelable {
        /**
         * Same identity check as Episode.isEmpty, against this class's own EMPTY.
         */
        val isEmpty: Boolean get() = this === EMPTY

        companion object {
            val EMPTY = EpisodeParentContent()
        }
    }
}

/*
 * A Room entity and Parcelable record for a downloaded video, holding its stream, license,
 * episode, playback and offset data. It also builds display titles from season and episode numbers
 * through string resources, and reports playback progress as a percentage.
 */
package com.belroro.repositories.models

import android.content.Context
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belroro.R
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.utils.ResourceReader
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class DownloadVideoItem(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo
    val downloadId: Long = 0,
    @ColumnInfo
    val urlMpd: String = "",
    @ColumnInfo
    val license: String = "",
    @ColumnInfo
    val licenseKey: String = "0",
    @ColumnInfo
    val type: VideoType = VideoType.UNKNOWN,
    @ColumnInfo
    val parentContentId: Long = 0,
    @ColumnInfo
    val contentId: Long = 0,
    @ColumnInfo
    val title: String = "",
    @ColumnInfo
    val originalTitle: String = "",
    @ColumnInfo
    val episodeTitle: String = "",
    @ColumnInfo
    val seasonNumber: Int = 0,
    @ColumnInfo
    val episodeNumber: Int = 0,
    @ColumnInfo
    val duration: Long = 0,
    @ColumnInfo
    val position: Long = 0,
    @ColumnInfo
    val freezeFrame: String = "",
    @ColumnInfo
    val poster: String = "",
    @ColumnInfo
    val quality: VideoQuality = VideoQuality.FULL_HD,
    @ColumnInfo
    val rusSubtitles: Boolean = false,
    @ColumnInfo
    val ageRestrictions: Int = -1,
    @ColumnInfo
    val openingCreditsOffset: Long = 0L,
    @ColumnInfo
    val storyStartOffset: Long = 0L,
    @ColumnInfo
    val storyEndOffset: Long = 0L,
    @ColumnInfo
    val isLiveBroadcast: Boolean = false,
    @ColumnInfo
    val badge: String = ""
) : Parcelable {
    fun getFullTitle(resReader: ResourceReader): String {
        val episodeSubtitle = when {
            // The subtitle uses the season-and-episode format when both numbers are positive, the
            // episode-only format when only the episode is positive, and is otherwise empty. For
            // example, season 2 episode 5 fills the season format with (2, 5), while season 0
            // episode 3 fills the episode format with 3.
            episodeNumber > 0 && seasonNumber > 0 -> resReader.getString(
                R.string.season_short_title_format,
                seasonNumber,
                episodeNumber
            )
            episodeNumber > 0 -> resReader.getString(R.string.episode_short_title_format, episodeNumber)
            else -> ""
        }
        // Movies and items without a subtitle both get the plain title format, so a movie's
        // episode numbers never reach the output.
        return when {
            type == VideoType.MOVIE -> resReader.getString(R.string.full_title_format, title)
            episodeSubtitle.isBlank() -> resReader.getString(R.string.full_title_format, title)
            else -> resReader.getString(R.string.full_seasonal_title_format, title, episodeSubtitle)
        }
    }

    /**
     * This repeats the ResourceReader overload's logic but reads strings through a Context, so a
     * change to one overload must be copied to the other.
     */
    fun getFullTitle(context: Context): String {
        val episodeSubtitle = when {
            episodeNumber > 0 && seasonNumber > 0 -> context.getString(
                R.string.season_short_title_format,
                seasonNumber,
                episodeNumber
            )
            episodeNumber > 0 -> context.getString(R.string.episode_short_title_format, episodeNumber)
            else -> ""
        }
        return when {
            type == VideoType.MOVIE -> context.getString(R.string.full_title_format, title)
            episodeSubtitle.isBlank() -> context.getString(R.string.full_title_format, title)
            else -> context.getString(R.string.full_seasonal_title_format, title, episodeSubtitle)
        }
    }

    /**
     * Returns only the episode part, and an empty string when there is none. The type check covers
     * only the episode-only branch, so a movie with a positive season and episode still gets the
     * season format.
     */
    fun getSimpleTitle(resReader: ResourceReader): String {
        return when {
            episodeNumber > 0 && seasonNumber > 0 -> resReader.getString(
                R.string.season_short_title_format,
                seasonNumber,
                episodeNumber
            )
            episodeNumber > 0 && type != VideoType.MOVIE -> resReader.getString(
                R.string.episode_short_title_format,
                episodeNumber
            )
            else -> ""
        }
    }

    val progressPercent: Float
        get() {
            val position = position.toFloat()
            // Duration is multiplied by 1000 before dividing, and the divisor is kept at least 1
            // so a zero duration cannot divide by zero. For example, duration 120 and position
            // 60000 give 60000 / 120000 * 100 = 50.
            val duration = (duration * 1000f).let { if (1f < it) it else 1f }
            // The result is not capped, so a position past the scaled duration yields more than
            // 100.
            return position / duration * 100f
        }
}

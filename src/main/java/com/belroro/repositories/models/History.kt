/*
 * Holds one watch-history entry as a line item, built from HistoryRaw by valueOf, with a shared
 * EMPTY instance that isEmpty recognises by identity.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json
import java.util.Date

/**
 * Moshi reads and writes id under the JSON name parentContentId.
 */
data class History(
    @Json(name = "parentContentId") override val id: Long = 0,
    val date: Date = Date(),
    val parentContentTitle: String = "",
    val parentContentType: VideoType = VideoType.UNKNOWN,
    val position: Double = 0.0,
    val episodeId: Long = 0,
    val episodeNumber: Int = 0,
    val duration: Double = 0.0,
    val seasonId: Int = 0,
    val seasonNumber: Int = 0,
    val progressPercent: Double = 0.0,
    val playbackUrl: String = "",
    val thumbnailUrl: String = "",
    override val type: VideoType = VideoType.UNKNOWN,
    override val parentLineId: Long = 0,
) : LineItemData {

    override val itemTitle: String
        get() = parentContentTitle

    override fun getWithParentLineId(id: Long): History = copy(parentLineId = id)

    /**
     * Only the EMPTY object itself counts, so a separate History() with all defaults, or a copy of
     * EMPTY, is not empty.
     */
    val isEmpty: Boolean
        get() = this === EMPTY

    fun isFinished(): Boolean {
        // The comparison is strict, so 95.0 is not finished but 95.1 is.
        return (progressPercent > 95.0)
    }

    companion object {
        fun valueOf(value: HistoryRaw): History {
            // The item type is always UNKNOWN and parentLineId keeps its default of 0.
            return History(
                value.parent.id,
                value.date,
                value.parent.title,
                value.parent.contentType,
                value.position,
                value.episode.id,
                value.episode.number,
                value.duration,
                value.season.id,
                value.season.number,
                value.progressPercent,
                value.playbackUrl,
                value.thumbnailUrl,
                VideoType.UNKNOWN
            )
        }

        val EMPTY = History()
        /**
         * All six entries are the same EMPTY object, so each reports isEmpty.
         */
        val EMPTY_LIST: List<LineItemData> = listOf(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY)
    }
}

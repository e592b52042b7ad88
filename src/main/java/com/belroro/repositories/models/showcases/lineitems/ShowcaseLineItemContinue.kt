/*
 * Holds one continue-watching entry, with JSON key parentContentId filling id. Every field has a
 * default, so a no-argument instance equals EMPTY.
 */
package com.belroro.repositories.models.showcases.lineitems

import com.belroro.repositories.models.VideoType
import com.squareup.moshi.Json

data class ShowcaseLineItemContinue(
    @Json(name = "parentContentId")
    val id: Long = 0L,
    val parentContentTitle: String = "",
    val parentContentType: VideoType = VideoType.UNKNOWN,
    val position: Double = 0.0,
    val watched: Boolean = false,
    val episodeId: Long = 0L,
    val episodeNumber: Int = 0,
    val duration: Double = 0.0,
    val seasonId: Int = 0,
    val seasonNumber: Int = 0,
    val progressPercent: Double = 0.0,
    val playbackUrl: String = "",
    val thumbnailUrl: String = "",
    val webUrl: String = "",
)
{
    /**
     * Data-class equality compares every field, so any single non-default value makes this false.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    /**
     * Strictly above 95: 95.0 is unfinished, 95.5 is finished.
     */
    val isFinished: Boolean
        get() = progressPercent > 95

    /**
     * Truncates toward zero, so 67.9 gives 67.
     */
    fun progress(): Int = progressPercent.toInt()




companion object {
        val EMPTY = ShowcaseLineItemContinue()
    }
}

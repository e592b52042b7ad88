/*
 * Models a download record: a profile id plus a list of downloads, each with its media data,
 * status and progress. A download can hold nested Download items in series. Every field has a
 * default, so a record can be built with no arguments.
 */
package com.belroro.repositories.models

import com.belroro.repositories.source.database.app.UUIDConverter
import java.util.UUID

data class OldDownloadData(
    val profileId: UUID = UUIDConverter.DEFAULT_UUID,
    val downloads: List<Download> = listOf()
) {
    enum class Status {
        STARTED, COMPLETED, CANCELED, FAILED, QUEUED, NOT_AVAILABLE, PAUSED, INITIALIZING, DOWNLOAD
    }

    data class ImageUri(
        val uri: String = ""
    )

    data class Download(
        val type: VideoType = VideoType.UNKNOWN,
        val productId: Long = 0,
        val productTitle: String = "",
        val date: Long = 0,
        val urlMpd: String = "",
        val url: String = "",
        val data: Video = Video.EMPTY,
        val duration: Long = 0,
        val image: ImageUri = ImageUri(),
        val series: List<Download> = listOf(),
        val status: Status = Status.FAILED,
        val seasonNum: Int = 0,
        val episodeNum: Int = 0,
        val uniqueId: String = "",
        val daysLeft:Int = 0,
        val percentage:Double = 0.0,
        val expectedSize:Double = 0.0
    ){
        /**
         * Takes the percentage share of expectedSize and truncates it to a Long; for example, 42.5
         * percent of 200.0 gives 85.
         */
        fun getDownloadSize(): Long = (percentage * expectedSize / 100).toLong()
    }
}

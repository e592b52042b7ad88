/*
 * Embeds a DownloadItem and has Room load the DownloadVideoItem with the matching videoId; both
 * default to fresh empty instances.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadStateAndVideo(
    @Relation(
        parentColumn = "videoId",
        entityColumn = "videoId"
    )
    val video: DownloadVideoItem = DownloadVideoItem(),

    @Embedded
    val state: DownloadItem = DownloadItem()

) : Parcelable

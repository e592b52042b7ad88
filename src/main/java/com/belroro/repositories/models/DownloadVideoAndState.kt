/*
 * The reverse pairing: embeds the DownloadVideoItem and has Room attach the DownloadItem that
 * shares its videoId.
 */
package com.belroro.repositories.models

import androidx.room.Embedded
import androidx.room.Relation

data class DownloadVideoAndState(
    @Embedded
    val video: DownloadVideoItem,
    @Relation(
        parentColumn = "videoId",
        entityColumn = "videoId"
    )
    val state: DownloadItem
)

/*
 * Represents one download record: its owner, state, worker and download request ids, progress
 * counters and timestamps. Every field has a default.
 */
package com.belroro.database.downloads.api.entity

import java.util.Date
import java.util.UUID
import valvovia.AppIdentifier
import valvovia.DownloadState

data class DownloadItem(
    val id: Long = 0,
    val ownerId: UUID = AppIdentifier.EMPTY,
    val state: DownloadState = DownloadState.UNKNOWN,
    val workerRequestId: UUID = AppIdentifier.EMPTY,
    val downloadRequestId: String = "",
    val downloadPercents: Float = 0f,
    val bytesDownloaded: Long = 0L,
    val contentLength: Long = 0L,
    val createdAt: Long = Date().time,
    val prolongation: Long = Date().time + DEFAULT_PROLONGATION_MS,
    val pboDownloadId: Long = 0L,
) {
    /**
     * DEFAULT is built once, when the companion initializes, so its timestamps stay fixed, while
     * each DownloadItem() call reads the clock again.
     */
    companion object {
        val DEFAULT: DownloadItem = DownloadItem()

        // 30 days in milliseconds
        private val DEFAULT_PROLONGATION_MS: Long = 30L * 24 * 60 * 60 * 1000
    }
}

/*
 * Describes one download record: its owner, state, worker and download request ids, progress
 * counters and timestamps.
 */
package ru.obverix.database.downloads.api.entity

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import valvovia.DownloadState
import valvovia.Uuids

data class DownloadItem(
    val id: Long = 0,
    val ownerId: UUID = Uuids.DEFAULT,
    val state: DownloadState = DownloadState.UNKNOWN,
    val workerRequestId: UUID = Uuids.DEFAULT,
    val downloadRequestId: String = "",
    val downloadPercents: Float = 0F,
    val bytesDownloaded: Long = 0L,
    val contentLength: Long = 0L,
    val createdAt: Long = Date().time,
    val prolongation: Long = Date().time + PROLONGATION_PERIOD_MILLIS,
    val pboDownloadId : Long = 0
){
    companion object{
        val DEFAULT = DownloadItem()
        private val PROLONGATION_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}

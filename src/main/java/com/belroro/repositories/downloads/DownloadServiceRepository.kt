package com.belroro.repositories.downloads

import com.belroro.repositories.models.DownloadItem

/**
 * Works on downloads that are running or queued: listing, cancelling and enqueueing them.
 */
interface DownloadServiceRepository {
    suspend fun getActiveDownloads(): List<DownloadItem>

    suspend fun cancelDownload(id: Long)

    suspend fun enqueueDownloads(updated: ArrayList<DownloadItem>)

}

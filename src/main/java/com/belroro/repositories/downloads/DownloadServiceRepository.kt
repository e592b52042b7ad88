/*
 * Declares download-service calls that list device playback downloads or delete downloads by id,
 * each returning a Result.
 */
package com.belroro.repositories.downloads

import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.Result

interface DownloadServiceRepository {
    suspend fun deleteDownloads(ids: ArrayList<Long>): Result<Unit>
    suspend fun getDeviceDownloads(): Result<List<PlayBackDownload>>
    suspend fun deleteDownload(id: Long): Result<Unit>
}

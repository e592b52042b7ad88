/*
 * Declares the playback lookups used by the app: streaming options, download options, and
 * consuming a download for a given id.
 */
package com.belroro.repositories.playback

import com.belroro.repositories.Result
import com.belroro.repositories.models.ConsumeDate
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.models.VideoType

interface PlayBackRepository {

    suspend fun getPlayBackOptions(type: VideoType, id: Long): Result<PlayBackOptions>

    /**
     * Omitting the date passes ConsumeDate.EMPTY, which PlayBackRepositoryImpl routes to the
     * undated endpoint.
     */
    suspend fun consumeDownload(id: Long, deviceId: ConsumeDate = ConsumeDate.EMPTY): Result<PlayBackDownload>

    suspend fun getPlayBackDownloadOptions(type: VideoType, id: Long): Result<PlayBackOptions>
}

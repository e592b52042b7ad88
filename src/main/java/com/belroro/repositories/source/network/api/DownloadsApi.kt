/*
 * Deletes a download by id and fetches the device downloads list. Deletion returns no body, so its
 * success is read from the Response status alone.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.PlayBackDownload
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface DownloadsApi {

    @DELETE("download/api/downloads/download/{id}/")
    suspend fun deleteDownload(@Path("id") id: Long): Response<Unit>

    @GET("download/api/downloads/device/")
    suspend fun getDeviceDownloads(): Response<List<PlayBackDownload>>

}

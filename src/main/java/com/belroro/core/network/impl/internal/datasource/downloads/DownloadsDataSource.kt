/*
 * Declares Retrofit endpoints for listing the downloads recorded for the current device and for
 * deleting one download by its numeric id. The delete call carries no response body, which is
 * typed as Unit.
 */
package com.belroro.core.network.impl.internal.datasource.downloads

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DownloadsDataSource {

    @GET("download/api/downloads/device/")
    suspend fun getDeviceDownloads(): ApiResult<List<PlayBackDownloadApi>, DefaultApiError>

    @DELETE("download/api/downloads/download/{id}/")
    suspend fun deleteDownload(@Path("id") id: Long): ApiResult<Unit, DefaultApiError>
}

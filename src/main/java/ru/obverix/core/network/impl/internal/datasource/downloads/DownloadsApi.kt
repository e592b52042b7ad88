/*
 * Declares Retrofit calls that list downloads from the device endpoint and delete one download by
 * its numeric id.
 */
package ru.obverix.core.network.impl.internal.datasource.downloads

import valvovia.t30
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi

internal interface DownloadsApi {

    @GET("download/api/downloads/device/")
    suspend fun getDeviceDownloads(): t30<List<PlayBackDownloadApi>, DefaultApiError>

    /**
     * A successful delete carries no body, so the success type is Unit.
     */
    @DELETE("download/api/downloads/download/{id}/")
    suspend fun deleteDownload(@Path("id") id: Long): t30<Unit, DefaultApiError>

}

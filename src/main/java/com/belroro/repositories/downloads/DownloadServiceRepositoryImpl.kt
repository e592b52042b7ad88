/*
 * Calls the downloads API and wraps each outcome in a Result: on success it pairs the value with a
 * null error, and on failure it logs the caught throwable and pairs it with a fallback value.
 */
package com.belroro.repositories.downloads

import com.belroro.repositories.models.PlayBackDownload
import com.belroro.extensions.checkCode
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.source.network.api.DownloadsApi
import timber.log.Timber
import java.net.HttpURLConnection
import javax.inject.Inject

// Failures are logged and returned in the Result together with a fallback value.
class DownloadServiceRepositoryImpl @Inject constructor(
    private val downloadsApi: DownloadsApi
) : DownloadServiceRepository {

    /**
     * Each id is deleted in turn through deleteDownload, which logs and absorbs its own failure,
     * so the loop goes on to the next id.
     */
    override suspend fun deleteDownloads(ids: ArrayList<Long>): Result<Unit> =
        try {
            ids.forEach {
                deleteDownload(it)
            }
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }

    override suspend fun getDeviceDownloads(): Result<List<PlayBackDownload>> =
        try {
            Result(downloadsApi.getDeviceDownloads().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(emptyList(), e)
        }

    override suspend fun deleteDownload(id: Long): Result<Unit> =
        try {
            // The response is checked against 204 No Content, and anything thrown by the call or
            // the check lands in the catch.
            downloadsApi.deleteDownload(id)
                .checkCode(HttpURLConnection.HTTP_NO_CONTENT)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }
}

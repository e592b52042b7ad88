/*
 * Uploads queued analytics entries in the background, one upload call per entry, and removes each
 * entry from the queue once the upload succeeds. doWork moves onto the IO dispatcher and calls
 * sendPendingEntries. That method checks the network, reads the next entry from the DAO, uploads
 * it, and on ApiSuccess deletes it and calls itself again. A run ends with success when the queue
 * is empty. It ends with retry when there is no network or an upload does not return ApiSuccess,
 * and that entry stays queued. UPLOAD_CONSTRAINTS holds the connected-network requirement for work
 * built with it.
 */
package com.belroro.amedia_analytics.impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.utils.NetworkState
import valvovia.AnalyticsSessionRepository
import valvovia.ApiSuccess
import valvovia.AppLog
import valvovia.LogLevel
import valvovia.LogTag

class AnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    private val analyticsQueue: AnalyticsDao,
    private val uploadClient: AnalyticsSessionRepository,
    private val networkState: NetworkState,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        sendPendingEntries()
    }

    suspend fun sendPendingEntries(): Result {
        // The name is fully qualified because androidx.work.NetworkType is imported under the same
        // short name. This check runs again before every entry, so losing the network mid-queue
        // stops with retry.
        if (networkState.value == com.belroro.utils.NetworkType.NO_NETWORK) {
            return Result.retry()
        }
        val entity = analyticsQueue.getNext() ?: return Result.success()
        return when (val result = uploadClient.trackEvent(entity)) {
            is ApiSuccess<*> -> {
                // The entry deleted is the id taken from the upload response, not entity.id. A
                // response value that is not a Long throws ClassCastException.
                val id = result.value as Long
                val message = "AnalyticsWorker: entity id=$id sent successfully"
                val logTag = LogTag("Analytics")
                // Throws IllegalStateException if AppLog.logger is unset, so the run fails before
                // the entry is deleted.
                checkNotNull(AppLog.logger) { "logger must be initialized first" }
                AppLog.write(LogLevel.DEBUG, logTag, null, message)
                analyticsQueue.deleteById(id)
                // sends the queue one entry at a time until it is empty or a send fails
                sendPendingEntries()
            }
            else -> {
                // The failed entry is not deleted, so the retried run starts from the same entry.
                val message = "AnalyticsWorker: entity id=${entity.id} sent failed"
                val logTag = LogTag("Analytics")
                checkNotNull(AppLog.logger) { "logger must be initialized first" }
                AppLog.write(LogLevel.DEBUG, logTag, null, message)
                Result.retry()
            }
        }
    }

    companion object {
        val UPLOAD_CONSTRAINTS: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}

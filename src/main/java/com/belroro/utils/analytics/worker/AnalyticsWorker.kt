/*
 * Drains a stored analytics queue in a WorkManager coroutine worker. doWork moves onto the IO
 * dispatcher and hands off to sendPendingEntities, which takes the next entity from the DAO, sends
 * it through the repository, logs the outcome and then deletes it. Network state is checked before
 * each entity, so losing connectivity partway through ends the run with a retry and leaves the
 * unsent entities queued.
 */
package com.belroro.utils.analytics.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.Constraints
import androidx.work.NetworkType
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.utils.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valvovia.LogLevel
import valvovia.LogTag
import valvovia.Logger

class AnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    private val queue: AnalyticsDao,
    private val repository: AnalyticsRepository,
    private val networkState: NetworkState
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        sendPendingEntities()
    }

    // Sends queued entities one at a time until the queue is empty; asks for a retry without network or on a failed send.
    suspend fun sendPendingEntities(): Result {
        while (true) {
            if (networkState.value == com.belroro.utils.NetworkType.NO_NETWORK) {
                return Result.retry()
            }
            // A null from getNext ends the loop with success, so an empty queue succeeds at once.
            val entity = queue.getNext() ?: break
            val result = repository.sendEvent(entity)
            Logger.log(LogLevel.INFO, LogTag.Custom("Analytics"), null, "$TAG: entity id=${entity.id} ${if (result.hasError()) "send Failed" else "sent Successfully"} ")

            if (result.hasError()) return Result.retry()
            // Deletion happens only after a send without error, so a failed entity stays queued
            // for the retried run; the id comes from the send result, not from entity.
            queue.deleteById(result.data)
        }
        return Result.success()
    }

    companion object {
        const val TAG = "AnalyticsWorker"
        /**
         * Only a connected network is required; battery, charging, idle and storage are left
         * unconstrained.
         */
        val DEFAULT_CONSTRAINTS = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            requiresBatteryNotLow = false,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false,
            contentTriggerMaxDelayMillis = -1,
            contentTriggerUpdateDelayMillis = -1
        )
    }
}

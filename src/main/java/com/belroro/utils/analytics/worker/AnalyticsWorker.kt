package com.belroro.utils.analytics.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.Constraints
import androidx.work.NetworkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valvovia.AnalyticsQueue
import valvovia.AnalyticsRepository
import valvovia.LogTag
import valvovia.Logger
import valvovia.NetworkState
import valvovia.NetworkStateProvider

class AnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    private val queue: AnalyticsQueue,
    private val repository: AnalyticsRepository,
    private val networkState: NetworkStateProvider
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        sendPendingEntities()
    }

    // Sends queued entities one at a time until the queue is empty; asks for a retry without network or on a failed send.
    suspend fun sendPendingEntities(): Result {
        while (true) {
            // Checked before every entity, so losing the network partway through stops with a
            // retry instead of a doomed send.
            if (networkState.value == NetworkState.NO_NETWORK) {
                return Result.retry()
            }
            // peek leaves the entity queued until its send succeeds, so a failed send keeps it for
            // the next run; a null peek means the queue is drained.
            val entity = queue.peek() ?: break
            val result = repository.send(entity)
            Logger.log("$TAG: entity id=${entity.id} ${if (result.isFailure) "send Failed" else "sent Successfully"} ", LogTag.Custom("Analytics"), 4)

            if (result.isFailure) return Result.retry()
            // Removes the value the send returned, not the peeked entity.
            queue.remove(result.getOrThrow())
        }
        return Result.success()
    }

    companion object {
        const val TAG = "AnalyticsWorker"
        /**
         * Connectivity is the only requirement; battery, charging, idle and storage state are
         * ignored.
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

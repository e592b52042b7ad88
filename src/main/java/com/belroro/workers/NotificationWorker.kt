package com.belroro.workers

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valvovia.ResourceReader

class NotificationWorker(
    val context: Context,
    params: WorkerParameters,
    private val resourceReader: ResourceReader
) :
    CoroutineWorker(context, params) {


    /**
     * Resolved once per worker instance from the context given at construction.
     */
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    override suspend fun doWork(): Result {
        // The notification task runs on the IO dispatcher.
        return withContext(Dispatchers.IO) { notificationTask() }
    }

    companion object
}

package com.belroro.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valvovia.ConsumeDate
import valvovia.DownloadRepository
import valvovia.PlaybackRepository
import java.util.Calendar

class ConsumeDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val playbackRepository: PlaybackRepository,
    private val downloadRepository: DownloadRepository
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A missing key yields 0, so the consume date falls back to the epoch start.
        val downloadId = inputData.getLong("DOWNLOAD_ID_KEY", 0L)
        val consumeDate = inputData.getLong("CONSUME_DATE_KEY", 0L)

        return withContext(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = consumeDate

            // The stored millis become a Date via Calendar; a null result from this block makes
            // the worker fail.
            consumeDownload(
                downloadId = downloadId,
                consumeDate = ConsumeDate(calendar.time)
            )
        } ?: Result.failure()
    }
}

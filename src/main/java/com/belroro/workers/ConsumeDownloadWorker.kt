package com.belroro.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.ConsumeDate
import com.belroro.repositories.playback.PlayBackRepository
import java.util.Calendar

class ConsumeDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val playbackRepository: PlayBackRepository,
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

    /**
     * Tells the backend the download was played at [consumeDate]. On success the licence's new
     * expiration becomes the stored item's prolongation; a network failure is retried, any other
     * failure gives null.
     */
    private suspend fun consumeDownload(downloadId: Long, consumeDate: ConsumeDate): Result? {
        val consumed = playbackRepository.consumeDownload(downloadId, consumeDate)
        if (consumed.hasError()) {
            return if (consumed.isNetworkError()) Result.retry() else null
        }
        downloadRepository.getDownloadById(downloadId)?.let {
            downloadRepository.saveDownload(it.copy(prolongation = consumed.data.expiration.time))
        }
        return Result.success()
    }

    /** Builds the worker from WorkManager's per-run arguments. */
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): ListenableWorker
    }

    companion object {
        /** Prefix of the unique work name; the download id follows after an underscore. */
        const val WORK_NAME_PREFIX = "ConsumeDownloadWorker"
    }
}

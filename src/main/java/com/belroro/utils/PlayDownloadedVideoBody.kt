/*
 * Starts playback of a downloaded video by first asking the playback repository, on the IO
 * dispatcher, to consume the download. On success the server's expiration is saved as the
 * prolongation of the local download record, and the callback gets an entity built from the stored
 * video. A PlayBackException or an ApiException with code 401 goes to handleResultError together
 * with a purchase description. Any other error still plays the local item, but it also queues a
 * ConsumeDownloadWorker that needs a network and is keyed by the download id, so the consume call
 * runs again later.
 */
package com.belroro.utils

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.ConsumeDate
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.VideoPurchasesDTO
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PlayBackException
import com.belroro.workers.ConsumeDownloadWorker
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayBackHelper.runPlayDownloadedVideo(
    state: DownloadVideoAndState,
    title: String,
    callback: (PlayBackEntity?) -> Unit
) {
    val downloadId = state.state.pboDownloadId

    // The result holds either data or an error, and hasError below decides which branch runs.
    val result = withContext(Dispatchers.IO) {
        playBackRepository.consumeDownload(
            id = downloadId,
            deviceId = ConsumeDate.EMPTY
        )
    }

    // The entity is built before the branch because both the success path and the deferred-consume
    // path hand this same object to the callback.
    val item = PlayBackEntity.fromDownloadVideoItem(state.video)

    if (!result.hasError()) {
        withContext(Dispatchers.IO) {
            result.data.apply {
                // An empty response is left alone, and a download id with no local record is
                // skipped by the safe call, so nothing is saved in either case.
                if (!isEmpty) {
                    val localDownload = downloadRepository.getDownloadById(state.state.id)
                    localDownload?.copy(prolongation = expiration.time)?.let {
                        //update local download expiration value
                        downloadRepository.saveDownloads(listOf(it))
                    }
                }
            }
        }

        callback(item)
    } else {
        // Only these two error kinds go to the error handler, with fallback and a dialog; every
        // other error falls through to offline playback.
        if (result.error is PlayBackException || (result.error is ApiException && (result.error as ApiException).code == 401)) {
            val videoPurchaseDto = VideoPurchasesDTO(
                state.video.contentId,
                state.video.type,
                CatalogueType.fromVideoType(state.video.type)
            )
            handleResultError(
                error = result.error,
                useFallback = true,
                contentAssets = null,
                title = title,
                callback = callback,
                isMovie = state.video.type == VideoType.MOVIE,
                purchase = videoPurchaseDto,
                showDialog = true
            )
        } else {
            // Only a positive downloadId schedules deferred work; otherwise playback goes ahead
            // without it.
            if (downloadId > 0) {
                // consume the download later through a worker that waits for a network connection
                val uniqueWorkName = "${ConsumeDownloadWorker.WORK_NAME_PREFIX}_$downloadId"
                // get() blocks the calling thread until WorkManager returns the work stored under
                // this unique name, and this call sits outside the IO context.
                val workerStatuses = workManager
                    .getWorkInfosForUniqueWork(uniqueWorkName)
                    .get()
                // all() is true for an empty list, so the first failure for a download id enqueues
                // work, and so does a later failure once every earlier run has succeeded.
                if (workerStatuses.all { it.state == WorkInfo.State.SUCCEEDED }) {
                    //request consume download only if worker not still running
                    //this will prevent consume download repeated
                    val inputData = workDataOf(
                        "DOWNLOAD_ID_KEY" to downloadId,
                        "CONSUME_DATE_KEY" to Calendar.getInstance().time.time
                    )
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val request = OneTimeWorkRequestBuilder<ConsumeDownloadWorker>()
                        .setConstraints(constraints)
                        .setInputData(inputData)
                        .addTag(uniqueWorkName)
                        .build()
                    // KEEP leaves any pending work of the same name in place instead of replacing
                    // it.
                    workManager.enqueueUniqueWork(
                        uniqueWorkName,
                        ExistingWorkPolicy.KEEP,
                        request
                    )
                }
            }
            callback(item)
        }
    }
}

package com.belroro.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.VideoProgress
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.utils.NetworkState
import com.belroro.utils.NetworkType
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadStateWorker(
    context: Context,
    params: WorkerParameters,
    private val downloads: DownloadRepository,
    private val networkState: NetworkState,
    private val downloadSettingsStorage: DownloadSettingsRepository,
    private val watchProgressRepository: ExperienceRepository,
    private val accountManager: AccountManager,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The whole task runs on the IO dispatcher, so it may block on disk or network without
        // stalling the worker's default context.
        return withContext(Dispatchers.IO) { downloadStateTask() }
    }

    /**
     * Marks expired downloads unavailable, parks running ones while the network does not allow
     * downloading, and sends the progress watched offline to the backend.
     */
    private suspend fun downloadStateTask(): Result {
        // Milliseconds since the epoch. An item whose prolongation equals now is not yet expired.
        val time = Date().time
        // Completed downloads past their expiry time become unavailable
        val expired = downloads.getDownloadsByOwners(listOf(DownloadState.COMPLETED))
            .filter { time > it.prolongation }
            .map { it.copy(state = DownloadState.NOT_AVAILABLE) }
        if (expired.isNotEmpty()) {
            downloads.saveDownloads(expired)
        }

        val inProgress = downloads.getDownloadsByOwners(listOf(DownloadState.IN_PROGRESS))
        val wifiOnly = downloadSettingsStorage.isUseWifiNetwork()
        // With wifiOnly false on cellular, nothing changes; with no network, in-progress items
        // always move to WAIT_CAPABILITY.
        if (wifiOnly && networkState.value != NetworkType.WIFI || networkState.value == NetworkType.NO_NETWORK) {
            val waiting = inProgress.map { it.copy(state = DownloadState.WAIT_CAPABILITY) }
            if (waiting.isNotEmpty()) {
                downloads.saveDownloads(waiting)
            }
        }

        val owners = accountManager.profilesState.value.map { it.id }
        // Skips syncing when offline or when there are no profiles.
        if (networkState.value != NetworkType.NO_NETWORK && owners.isNotEmpty()) {
            val episodeIds = downloads.getAllDownloads()
                .let { items -> downloads.getDownloadsByIds(items.map { it.id }) }
                .map { it.video.contentId }
            val progressList = watchProgressRepository.findAllByIds(ArrayList(episodeIds))
                .filter { it.owner in owners }

            // Progress entries that were sent successfully are removed locally afterwards
            val synced = ArrayList<VideoProgress>()
            for (progress in progressList) {
                val outcome = watchProgressRepository.setEpisodeState(progress.episodeId, ProgressState(progress.position, true))
                // Failed syncs are not added, so their rows stay and are retried on a later run.
                if (!outcome.hasError()) {
                    synced.add(progress)
                }
            }
            if (synced.isNotEmpty()) {
                watchProgressRepository.updateProgressList(synced)
            }
        }

        // Waits 20 s before reporting success.
        delay(STATE_DELAY_MS)
        return Result.success()
    }

    /** Builds the worker from WorkManager's per-run arguments. */
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): ListenableWorker
    }

    companion object {
        const val WORK_TAG = "DownloadStateWorker"

        private const val STATE_DELAY_MS = 20_000L
    }
}

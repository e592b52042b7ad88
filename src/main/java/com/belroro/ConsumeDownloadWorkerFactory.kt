/*
 * Builds ConsumeDownloadWorker instances for ConsumeDownloadWorker_AssistedFactory. It passes the
 * per-call context and worker parameters through and takes both repositories from their providers
 * each time create runs.
 */
package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.workers.ConsumeDownloadWorker
import com.belroro.workers.ConsumeDownloadWorker_AssistedFactory
import javax.inject.Inject
import javax.inject.Provider

class ConsumeDownloadWorkerFactory @Inject constructor(
    private val playBackRepositoryProvider: Provider<PlayBackRepository>,
    private val downloadRepositoryProvider: Provider<DownloadRepository>,
) : ConsumeDownloadWorker_AssistedFactory {
    /**
     * The argument order must match the ConsumeDownloadWorker constructor: context and parameters,
     * then the playback and download repositories.
     */
    override fun create(context: Context, workerParams: WorkerParameters): ConsumeDownloadWorker =
        ConsumeDownloadWorker(
            context,
            workerParams,
            playBackRepositoryProvider.get(),
            downloadRepositoryProvider.get()
        )
}

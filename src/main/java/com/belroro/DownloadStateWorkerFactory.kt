/*
 * Builds DownloadStateWorker instances through DownloadStateWorker_AssistedFactory. The context
 * and WorkerParameters come from each create call, while the five dependencies are held as
 * providers and resolved only when a worker is made.
 */
package com.belroro

import android.content.Context
import androidx.work.WorkerParameters
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.utils.NetworkState
import com.belroro.workers.DownloadStateWorker
import com.belroro.workers.DownloadStateWorker_AssistedFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * Holding providers instead of instances puts off asking for the repositories, network state and
 * account manager until a worker is built.
 */
class DownloadStateWorkerFactory @Inject constructor(
    private val downloadRepositoryProvider: Provider<DownloadRepository>,
    private val networkStateProvider: Provider<NetworkState>,
    private val downloadSettingsRepositoryProvider: Provider<DownloadSettingsRepository>,
    private val experienceRepositoryProvider: Provider<ExperienceRepository>,
    private val accountManagerProvider: Provider<AccountManager>,
) : DownloadStateWorker_AssistedFactory {
    /**
     * Each provider is asked again on every call, in the order the DownloadStateWorker constructor
     * takes them.
     */
    override fun create(context: Context, workerParams: WorkerParameters): DownloadStateWorker =
        DownloadStateWorker(
            context,
            workerParams,
            downloadRepositoryProvider.get(),
            networkStateProvider.get(),
            downloadSettingsRepositoryProvider.get(),
            experienceRepositoryProvider.get(),
            accountManagerProvider.get()
        )
}

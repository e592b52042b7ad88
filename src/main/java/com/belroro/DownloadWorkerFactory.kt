/*
 * Creates DownloadWorker instances for DownloadWorker_AssistedFactory. It joins each call's
 * context and WorkerParameters with ten dependencies, from the account and download repositories
 * to the media download manager, license downloader, feedback manager and broadcast receiver
 * resolver. Every dependency is held as a Provider and fetched only inside create, so nothing is
 * resolved when the factory itself is built.
 */
package com.belroro

import android.content.Context
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.work.WorkerParameters
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.feedback.FeedbackManager
import com.belroro.player.LicenseDownloader
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.DownloadHelper
import com.belroro.utils.ResourceReader
import com.belroro.workers.DownloadWorker
import com.belroro.workers.DownloadWorker_AssistedFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * The ten providers match the DownloadWorker constructor arguments after context and parameters,
 * one to one and in the same order. A new worker dependency needs a matching provider here.
 */
class DownloadWorkerFactory @Inject constructor(
    private val accountManagerProvider: Provider<AccountManager>,
    private val downloadRepositoryProvider: Provider<DownloadRepository>,
    private val downloadVideoRepositoryProvider: Provider<DownloadVideoRepository>,
    private val downloadManagerProvider: Provider<DownloadManager>,
    private val downloadHelperProvider: Provider<DownloadHelper>,
    private val downloadSettingsRepositoryProvider: Provider<DownloadSettingsRepository>,
    private val resourceReaderProvider: Provider<ResourceReader>,
    private val licenseDownloaderProvider: Provider<LicenseDownloader>,
    private val feedbackManagerProvider: Provider<FeedbackManager>,
    private val broadCastReceiverResolverProvider: Provider<BroadCastReceiverResolver>,
) : DownloadWorker_AssistedFactory {
    /**
     * Calls get() on each provider once per worker. Whether that returns a new object or a shared
     * one depends on how each type is bound.
     */
    override fun create(context: Context, workerParams: WorkerParameters): DownloadWorker =
        DownloadWorker(
            context,
            workerParams,
            accountManagerProvider.get(),
            downloadRepositoryProvider.get(),
            downloadVideoRepositoryProvider.get(),
            downloadManagerProvider.get(),
            downloadHelperProvider.get(),
            downloadSettingsRepositoryProvider.get(),
            resourceReaderProvider.get(),
            licenseDownloaderProvider.get(),
            feedbackManagerProvider.get(),
            broadCastReceiverResolverProvider.get(),
        )
}

/*
 * Builds a DownloadHelper for Dagger from seventeen injected providers. Each get call pulls one
 * value from every provider in declaration order, replaces the injected Context with its
 * application context, and passes all seventeen values positionally to the DownloadHelper
 * constructor. The factory caches nothing itself, so every call yields a new helper. Whether the
 * dependencies inside that helper are shared depends on how their providers are scoped. The
 * DownloadModule argument is accepted but not kept.
 */
package com.belroro.di

import android.content.Context

import androidx.work.WorkManager

import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.utils.player.LicenseDownloader
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.utils.AppLauncher
import com.belroro.utils.DownloadHelper
import com.belroro.utils.NetworkState
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.events.RefreshDownloadsProducer
import com.belroro.utils.ResourceReader

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import okhttp3.OkHttpClient

/**
 * Each provider property matches one DownloadHelper dependency. Only module is a plain constructor
 * parameter, so the factory holds no reference to the module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class DownloadModule_ProvideDownloadHelperFactory(
  module: DownloadModule,
  public val context: Provider<Context>,
  public val networkState: Provider<NetworkState>,
  public val workManager: Provider<WorkManager>,
  public val accountManager: Provider<AccountManager>,
  public val settingsRepository: Provider<DownloadSettingsRepository>,
  public val contentRepository: Provider<ContentRepository>,
  public val downloadRepository: Provider<DownloadRepository>,
  public val downloadVideoRepository: Provider<DownloadVideoRepository>,
  public val dialogResolver: Provider<DialogResolver>,
  public val resourceReader: Provider<ResourceReader>,
  public val playBackHelper: Provider<PlayBackHelper>,
  public val appLauncher: Provider<AppLauncher>,
  public val refreshDownloadsProducer: Provider<RefreshDownloadsProducer>,
  public val downloadServiceRepository: Provider<DownloadServiceRepository>,
  public val okHttpClient: Provider<OkHttpClient>,
  public val licenseDownloader: Provider<LicenseDownloader>,
  public val playBackRepository: Provider<PlayBackRepository>,
) : Factory<DownloadHelper> {
  /**
   * All providers are resolved before construction starts, so a provider that throws ends the call
   * before any DownloadHelper exists.
   */
  public override fun `get`(): DownloadHelper {
    val contextValue = context.get()
    val networkStateValue = networkState.get()
    val workManagerValue = workManager.get()
    val accountManagerValue = accountManager.get()
    val settingsRepositoryValue = settingsRepository.get()
    val contentRepositoryValue = contentRepository.get()
    val downloadRepositoryValue = downloadRepository.get()
    val downloadVideoRepositoryValue = downloadVideoRepository.get()
    val dialogResolverValue = dialogResolver.get()
    val resourceReaderValue = resourceReader.get()
    val playBackHelperValue = playBackHelper.get()
    val appLauncherValue = appLauncher.get()
    val refreshDownloadsProducerValue = refreshDownloadsProducer.get()
    val downloadServiceRepositoryValue = downloadServiceRepository.get()
    val okHttpClientValue = okHttpClient.get()
    val licenseDownloaderValue = licenseDownloader.get()
    val playBackRepositoryValue = playBackRepository.get()
    // Only the application context reaches DownloadHelper. Even if an Activity Context were
    // injected, the helper would hold the process-wide context, not the Activity.
    val applicationContext = contextValue.applicationContext
    // Arguments are positional, so adding or reordering a dependency means matching
    // DownloadHelper's constructor order exactly.
    return DownloadHelper(applicationContext, networkStateValue, workManagerValue,
        accountManagerValue, settingsRepositoryValue, contentRepositoryValue,
        downloadRepositoryValue, downloadVideoRepositoryValue, dialogResolverValue,
        resourceReaderValue, playBackHelperValue, appLauncherValue, refreshDownloadsProducerValue,
        downloadServiceRepositoryValue, okHttpClientValue, licenseDownloaderValue,
        playBackRepositoryValue)
  }
}

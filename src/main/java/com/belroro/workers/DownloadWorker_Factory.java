/*
 * Dagger-made holder for the ten providers that DownloadWorker needs. The constructor stores each
 * one in a public final field, and nothing here calls a provider, so building the holder creates
 * none of the download, license, feedback or settings objects.
 */
package com.belroro.workers;

import androidx.media3.exoplayer.offline.DownloadManager;
import com.belroro.managers.auth.AccountManager;
import com.belroro.managers.feedback.FeedbackManager;
import com.belroro.player.LicenseDownloader;
import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.repositories.downloads.DownloadVideoRepository;
import com.belroro.repositories.settings.download.DownloadSettingsRepository;
import com.belroro.utils.BroadCastReceiverResolver;
import com.belroro.utils.DownloadHelper;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds the providers of the worker's injected dependencies, in constructor order;
 * DownloadWorker_Factory_Impl reads them on every create call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadWorker_Factory {
  /**
   * Each field is assigned exactly once, in the constructor, and cannot be reassigned.
   */
  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DownloadRepository> downloadRepositoryProvider;

  public final Provider<DownloadVideoRepository> downloadVideoRepositoryProvider;

  /**
   * Typed to the offline DownloadManager from androidx.media3, not to Android's system download
   * service.
   */
  public final Provider<DownloadManager> downloadManagerProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<DownloadSettingsRepository> settingsRepositoryProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  /**
   * LicenseDownloader here is imported from com.belroro.player, not from the utils.player package
   * that holds LicenseDownloader_Factory.
   */
  public final Provider<LicenseDownloader> licenseDownloaderProvider;

  public final Provider<FeedbackManager> feedbackManagerProvider;

  /**
   * The last of the ten providers, matching the last constructor parameter.
   */
  public final Provider<BroadCastReceiverResolver> broadCastReceiverResolverProvider;

  /**
   * Takes the providers in a fixed order and assigns them one to one; no argument is checked, so a
   * null provider is stored as it is.
   */
  public DownloadWorker_Factory(Provider<AccountManager> accountManagerProvider, Provider<DownloadRepository> downloadRepositoryProvider, Provider<DownloadVideoRepository> downloadVideoRepositoryProvider, Provider<DownloadManager> downloadManagerProvider, Provider<DownloadHelper> downloadHelperProvider, Provider<DownloadSettingsRepository> settingsRepositoryProvider, Provider<ResourceReader> resourceReaderProvider, Provider<LicenseDownloader> licenseDownloaderProvider, Provider<FeedbackManager> feedbackManagerProvider, Provider<BroadCastReceiverResolver> broadCastReceiverResolverProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadVideoRepositoryProvider = downloadVideoRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.licenseDownloaderProvider = licenseDownloaderProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.broadCastReceiverResolverProvider = broadCastReceiverResolverProvider;
  }
}

/*
 * Dagger-made holder for the five providers that DownloadStateWorker needs; it has no get method,
 * and its final fields are fixed once the constructor returns.
 */
package com.belroro.workers;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.repositories.experience.ExperienceRepository;
import com.belroro.repositories.settings.download.DownloadSettingsRepository;
import com.belroro.utils.NetworkState;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds the providers of the worker's injected dependencies, in constructor order;
 * DownloadStateWorker_Factory_Impl reads them on every create call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadStateWorker_Factory {
  /**
   * Public and final, so other classes can read each provider but none can replace it after
   * construction.
   */
  public final Provider<DownloadRepository> downloadRepositoryProvider;

  public final Provider<NetworkState> networkStateProvider;

  public final Provider<DownloadSettingsRepository> settingsRepositoryProvider;

  public final Provider<ExperienceRepository> experienceRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * Copies the five references without calling any provider, so no repository, network state or
   * account manager is created here; no argument is checked, so a null provider is stored as it
   * is.
   */
  public DownloadStateWorker_Factory(Provider<DownloadRepository> downloadRepositoryProvider, Provider<NetworkState> networkStateProvider, Provider<DownloadSettingsRepository> settingsRepositoryProvider, Provider<ExperienceRepository> experienceRepositoryProvider, Provider<AccountManager> accountManagerProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.networkStateProvider = networkStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }
}

/*
 * Dagger factory that assembles the Singleton-scoped PlayBackHelper from thirteen collaborators.
 * These are the playback, billing, content and download repositories, the billing and account
 * managers, a dialog resolver, the main and auth routers, the resource reader and current-activity
 * helper, WorkManager and Moshi. create() records a provider for each, get() resolves all thirteen
 * when called and passes them to newInstance, and newInstance forwards them to the PlayBackHelper
 * constructor in the same order. DeeplinkHandler_Factory takes a PlayBackHelper provider, so
 * building a handler pulls this helper in.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlayBackHelper_Factory implements Factory<PlayBackHelper> {
  /**
   * Providers are kept unresolved, so no collaborator is built until get() runs.
   */
  private final Provider<com.belroro.repositories.playback.PlayBackRepository> playBackRepositoryProvider;

  /**
   * Billing is reached through both a repository and a manager, which are separate providers and
   * separate constructor parameters.
   */
  private final Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider;

  private final Provider<com.belroro.managers.billing.BillingManager> billingManagerProvider;

  private final Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider;

  /**
   * MainRouter and AuthRouter are both injected, matching routers that DeeplinkHandler also takes.
   */
  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  /**
   * This field is named activityHelper, but it holds the same CurrentActivityHelper type that
   * AppLauncher, BiometricHelper and SafeModeHelper depend on, and CurrentActivityHelper_Factory
   * marks that type Singleton.
   */
  private final Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider;

  private final Provider<com.belroro.repositories.content.ContentRepository> contentRepositoryProvider;

  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  private final Provider<androidx.work.WorkManager> workManagerProvider;

  private final Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider;

  private final Provider<com.belroro.router.AuthRouter> authRouterProvider;

  /**
   * AnalyticsHelperImpl_Factory also takes an unqualified Moshi provider, so both resolve the same
   * binding key.
   */
  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  /**
   * Private, so only create() constructs the factory, and it stores each provider without checks.
   */
  private PlayBackHelper_Factory(Provider<com.belroro.repositories.playback.PlayBackRepository> playBackRepositoryProvider, Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider, Provider<com.belroro.managers.billing.BillingManager> billingManagerProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider, Provider<com.belroro.repositories.content.ContentRepository> contentRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<androidx.work.WorkManager> workManagerProvider, Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider, Provider<com.belroro.router.AuthRouter> authRouterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.playBackRepositoryProvider = playBackRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.resReaderProvider = resReaderProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.authRouterProvider = authRouterProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PlayBackHelper get() {
    // Arguments are evaluated left to right, so the playback repository is resolved first and
    // Moshi last. A provider that throws aborts construction after the earlier ones have already
    // run.
    return newInstance(playBackRepositoryProvider.get(), billingRepositoryProvider.get(), billingManagerProvider.get(), dialogResolverProvider.get(), mainRouterProvider.get(), resReaderProvider.get(), activityHelperProvider.get(), contentRepositoryProvider.get(), accountManagerProvider.get(), workManagerProvider.get(), downloadRepositoryProvider.get(), authRouterProvider.get(), moshiProvider.get());
  }

  /**
   * Each call returns a distinct factory. The shared helper comes from scoping, not from reusing
   * factories.
   */
  public static PlayBackHelper_Factory create(Provider<com.belroro.repositories.playback.PlayBackRepository> playBackRepositoryProvider, Provider<com.belroro.repositories.billing.BillingRepository> billingRepositoryProvider, Provider<com.belroro.managers.billing.BillingManager> billingManagerProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.CurrentActivityHelper> activityHelperProvider, Provider<com.belroro.repositories.content.ContentRepository> contentRepositoryProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<androidx.work.WorkManager> workManagerProvider, Provider<com.belroro.repositories.downloads.DownloadRepository> downloadRepositoryProvider, Provider<com.belroro.router.AuthRouter> authRouterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new PlayBackHelper_Factory(playBackRepositoryProvider, billingRepositoryProvider, billingManagerProvider, dialogResolverProvider, mainRouterProvider, resReaderProvider, activityHelperProvider, contentRepositoryProvider, accountManagerProvider, workManagerProvider, downloadRepositoryProvider, authRouterProvider, moshiProvider);
  }

  /**
   * Static path for callers that already hold all thirteen collaborators. No provider is involved,
   * and every call yields a new PlayBackHelper.
   */
  public static PlayBackHelper newInstance(com.belroro.repositories.playback.PlayBackRepository playBackRepository, com.belroro.repositories.billing.BillingRepository billingRepository, com.belroro.managers.billing.BillingManager billingManager, com.belroro.dialogs.DialogResolver dialogResolver, com.belroro.router.MainRouter mainRouter, com.belroro.utils.ResourceReader resReader, com.belroro.utils.CurrentActivityHelper activityHelper, com.belroro.repositories.content.ContentRepository contentRepository, com.belroro.managers.auth.AccountManager accountManager, androidx.work.WorkManager workManager, com.belroro.repositories.downloads.DownloadRepository downloadRepository, com.belroro.router.AuthRouter authRouter, com.squareup.moshi.Moshi moshi) {
    return new PlayBackHelper(playBackRepository, billingRepository, billingManager, dialogResolver, mainRouter, resReader, activityHelper, contentRepository, accountManager, workManager, downloadRepository, authRouter, moshi);
  }
}

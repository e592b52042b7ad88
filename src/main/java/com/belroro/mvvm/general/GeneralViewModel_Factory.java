/*
 * Builds a GeneralViewModel from nineteen dependencies, each held as a javax.inject Provider
 * rather than as a ready instance. The constructor only stores the providers; nothing is resolved
 * until get runs, which asks every provider for a value at that moment and passes the values to
 * the view model's constructor in the order the fields are declared. Each call to get therefore
 * yields a new view model, and whether the objects inside it are shared depends only on what the
 * supplied providers return.
 */
package com.belroro.mvvm.general;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.experience.ExperienceRepository;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.repositories.settings.SettingsRepository;
import com.belroro.repositories.unleash.UnleashRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.CurrentActivityHelper;
import com.belroro.utils.PermissionsHelper;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.PlaybackChangeConsumer;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.SafeModeHelper;
import com.belroro.utils.analytics.helper.AnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeneralViewModel_Factory implements Factory {
  /**
   * The fields are listed in the same order that get passes their values to GeneralViewModel, and
   * the constructor takes them in that order too, so a new dependency has to be added in the same
   * position in all three places.
   */
  public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<UnleashRepository> unleashRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<ExperienceRepository> experienceRepositoryProvider;

  public final Provider<CurrentActivityHelper> currentActivityHelperProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<SafeModeHelper> safeModeHelperProvider;

  public final Provider<PermissionsHelper> permissionsHelperProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers without calling them, so creating this factory builds no repository
   * or helper; a null provider is accepted here and fails with a NullPointerException only once
   * get dereferences it.
   */
  public GeneralViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<PlayBackHelper> playBackHelperProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<PlaybackChangeConsumer> playbackChangeConsumerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<AppLauncher> appLauncherProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<UnleashRepository> unleashRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider,
      Provider<CurrentActivityHelper> currentActivityHelperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SafeModeHelper> safeModeHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each assignment pairs a parameter with the same-named field; the fields are final, so the
    // set of providers stays fixed for the factory's lifetime.
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.playbackChangeConsumerProvider = playbackChangeConsumerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.unleashRepositoryProvider = unleashRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.currentActivityHelperProvider = currentActivityHelperProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.safeModeHelperProvider = safeModeHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the providers are called in field order,
    // showCasesRepositoryProvider first and analyticsHelperProvider last; if one throws, the later
    // ones are not called and no view model is created. Nothing is cached here, so two get calls
    // produce two view models, each with freshly requested dependencies.
    return new GeneralViewModel(showCasesRepositoryProvider.get(), mainRouterProvider.get(), playBackHelperProvider.get(), favoritesRepositoryProvider.get(), playbackChangeConsumerProvider.get(), accountManagerProvider.get(), appLauncherProvider.get(), resourceReaderProvider.get(), dialogResolverProvider.get(), unleashRepositoryProvider.get(), billingRepositoryProvider.get(), settingsRepositoryProvider.get(), contentRepositoryProvider.get(), experienceRepositoryProvider.get(), currentActivityHelperProvider.get(), deviceRepositoryProvider.get(), safeModeHelperProvider.get(), permissionsHelperProvider.get(), analyticsHelperProvider.get());
  }
}

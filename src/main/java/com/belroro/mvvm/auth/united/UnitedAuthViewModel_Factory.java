/*
 * Dagger factory for UnitedAuthViewModel that holds thirteen providers, one per view model
 * constructor argument. Each get call asks every provider for a value and passes the results
 * positionally to the constructor. The factory keeps no instance, so every get returns a new view
 * model. Whether the dependencies inside it are shared depends on how each provider is scoped.
 */
package com.belroro.mvvm.auth.united;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.auth.AuthRepository;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.playback.PlayBackRepository;
import com.belroro.router.AuthRouter;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.AnalyticsEventProducer;
import com.belroro.utils.GmsHelper;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnitedAuthViewModel_Factory implements Factory {
  /**
   * Each provider field is final and is set once in the constructor. None is resolved until get
   * runs, so a missing or failing dependency only surfaces when a view model is built.
   */
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<AuthRouter> authRouterProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<PlayBackRepository> playBackRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<AnalyticsEventProducer> analyticsEventProducerProvider;

  public final Provider<GmsHelper> gmsHelperProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Stores the providers without calling them, so the factory can be created before its
   * dependencies can be built; the parameter order is the same order that get later uses.
   */
  public UnitedAuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<MainRouter> mainRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider, Provider<AuthRouter> authRouterProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PlayBackRepository> playBackRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsEventProducer> analyticsEventProducerProvider,
      Provider<GmsHelper> gmsHelperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.authRouterProvider = authRouterProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.playBackRepositoryProvider = playBackRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.analyticsEventProducerProvider = analyticsEventProducerProvider;
    this.gmsHelperProvider = gmsHelperProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Providers are called left to right in field order, from authRepositoryProvider to
    // deviceRepositoryProvider. The result is typed as Object because the class implements the raw
    // Factory interface.
    return new UnitedAuthViewModel(authRepositoryProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), mainRouterProvider.get(), settingsRouterProvider.get(), authRouterProvider.get(), billingRepositoryProvider.get(), playBackRepositoryProvider.get(), contentRepositoryProvider.get(), analyticsEventProducerProvider.get(), gmsHelperProvider.get(), deviceRepositoryProvider.get());
  }
}

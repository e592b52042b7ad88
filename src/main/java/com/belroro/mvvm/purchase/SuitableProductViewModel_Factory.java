/*
 * Builds a SuitableProductViewModel for Dagger from fourteen providers, one for each constructor
 * dependency. The constructor only stores the providers. Nothing is resolved until get() runs, so
 * creating the factory does not touch routers, billing or repositories. Each get() call constructs
 * a fresh view model. Whether the dependencies themselves are shared between view models depends
 * on how each provider is bound.
 */
package com.belroro.mvvm.purchase;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.repositories.events.EventManagerRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.AnalyticsEventProducer;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.HboProductRefreshProducer;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.ResourceReader;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing the raw Factory type makes get() return Object, so callers cast the result to
 * SuitableProductViewModel; the suppressed warnings cover that raw use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuitableProductViewModel_Factory implements Factory {
  // Each field is public and final, set once in the constructor and read only in get(). The
  // fourteen fields map one-to-one onto the constructor parameters.
  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<HboProductRefreshProducer> hboProductRefreshProducerProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<AnalyticsEventProducer> analyticsEventProducerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<EventManagerRepository> eventManagerRepositoryProvider;

  // Takes the providers in the order the view model constructor expects its arguments. A null
  // provider is stored as is and only fails with a NullPointerException when get() calls it.
  public SuitableProductViewModel_Factory(Provider<MainRouter> mainRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<Moshi> moshiProvider,
      Provider<DialogResolver> dialogResolverProvider, Provider<AppLauncher> appLauncherProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<HboProductRefreshProducer> hboProductRefreshProducerProvider,
      Provider<PlayBackHelper> playBackHelperProvider,
      Provider<AnalyticsEventProducer> analyticsEventProducerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EventManagerRepository> eventManagerRepositoryProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.moshiProvider = moshiProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.hboProductRefreshProducerProvider = hboProductRefreshProducerProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.analyticsEventProducerProvider = analyticsEventProducerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.eventManagerRepositoryProvider = eventManagerRepositoryProvider;
  }

  // Resolves all fourteen providers on every call, so an exception from any provider aborts
  // construction and no view model is returned.
  @Override
  public final Object get() {
    // Arguments are positional, with MainRouter first and EventManagerRepository last. Adding a
    // constructor parameter needs a new provider field, a constructor parameter and an argument,
    // all in the same slot.
    return new SuitableProductViewModel(mainRouterProvider.get(), settingsRouterProvider.get(), billingManagerProvider.get(), resourceReaderProvider.get(), moshiProvider.get(), dialogResolverProvider.get(), appLauncherProvider.get(), contentRepositoryProvider.get(), billingRepositoryProvider.get(), hboProductRefreshProducerProvider.get(), playBackHelperProvider.get(), analyticsEventProducerProvider.get(), accountManagerProvider.get(), eventManagerRepositoryProvider.get());
  }
}

/*
 * Creates SettingsPurchasesViewModel instances by holding one Provider for each of nine
 * dependencies: two routers, a billing repository and billing manager, a Moshi instance, a dialog
 * resolver, a resource reader, an analytics producer and an Unleash repository. The constructor
 * only keeps the providers. Each get call resolves all nine in one pass and hands them to the view
 * model constructor, so every call yields a separate view model. Whether the dependencies
 * themselves are shared depends on how each Provider is bound.
 */
package com.belroro.mvvm.settings.purchases;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.unleash.UnleashRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.AnalyticsEventProducer;
import com.belroro.utils.ResourceReader;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPurchasesViewModel_Factory implements Factory<SettingsPurchasesViewModel> {
  // These public final fields are assigned once in the constructor and never changed afterwards,
  // so the factory can serve any number of get calls.
  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<AnalyticsEventProducer> analyticsEventProducerProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<UnleashRepository> unleashRepositoryProvider;

  // Arguments are stored in the order they arrive, with no null check, so a missing provider
  // surfaces only as a NullPointerException inside get.
  public SettingsPurchasesViewModel_Factory(Provider<SettingsRouter> settingsRouterProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<AnalyticsEventProducer> analyticsEventProducerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<UnleashRepository> unleashRepositoryProvider) {
    this.settingsRouterProvider = settingsRouterProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.analyticsEventProducerProvider = analyticsEventProducerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.unleashRepositoryProvider = unleashRepositoryProvider;
  }

  @Override
  public SettingsPurchasesViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried from
    // settingsRouterProvider through unleashRepositoryProvider. If one throws, later providers are
    // never asked and no view model is built.
    return new SettingsPurchasesViewModel(settingsRouterProvider.get(), mainRouterProvider.get(), billingRepositoryProvider.get(), moshiProvider.get(), dialogResolverProvider.get(), resourceReaderProvider.get(), analyticsEventProducerProvider.get(), billingManagerProvider.get(), unleashRepositoryProvider.get());
  }
}

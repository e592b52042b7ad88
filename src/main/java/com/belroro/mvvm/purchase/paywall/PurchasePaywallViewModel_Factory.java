/*
 * Supplies PurchasePaywallViewModel instances by keeping ten providers and calling each one when
 * get() is invoked. The constructor only records the providers, so no dependency is created until
 * a view model is requested. Every request yields a separate view model. AnalyticsHelper and
 * AnalyticsEventProducer are passed side by side at the end of the argument list.
 */
package com.belroro.mvvm.purchase.paywall;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.events.EventManagerRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.AnalyticsEventProducer;
import com.belroro.utils.analytics.helper.AnalyticsHelper;
import com.belroro.utils.ResourceReader;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because the raw Factory is implemented, get() is typed Object, and the caller casts the result
 * to PurchasePaywallViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasePaywallViewModel_Factory implements Factory {
  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  public final Provider<EventManagerRepository> eventManagerRepositoryProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<AnalyticsEventProducer> analyticsEventProducerProvider;

  // Parameter order mirrors the view model constructor. The providers are stored without checks,
  // so a null one only fails when get() calls it.
  public PurchasePaywallViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<DialogResolver> dialogResolverProvider,
      Provider<EventManagerRepository> eventManagerRepositoryProvider,
      Provider<MainRouter> mainRouterProvider, Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsEventProducer> analyticsEventProducerProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.eventManagerRepositoryProvider = eventManagerRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.analyticsEventProducerProvider = analyticsEventProducerProvider;
  }

  // Calls all ten providers on each request. A failing provider stops construction before any view
  // model exists.
  @Override
  public final Object get() {
    // Positional order is ResourceReader, BillingManager, BillingRepository, Moshi,
    // DialogResolver, EventManagerRepository, MainRouter, AccountManager, AnalyticsHelper, then
    // AnalyticsEventProducer.
    return new PurchasePaywallViewModel(resourceReaderProvider.get(), billingManagerProvider.get(), billingRepositoryProvider.get(), moshiProvider.get(), dialogResolverProvider.get(), eventManagerRepositoryProvider.get(), mainRouterProvider.get(), accountManagerProvider.get(), analyticsHelperProvider.get(), analyticsEventProducerProvider.get());
  }
}

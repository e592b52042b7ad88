/*
 * Creates a PaytureFormViewModel on demand for Dagger's graph from eleven providers covering
 * routing, basket and billing data, dialogs, JSON handling through Moshi, and analytics. The
 * constructor captures the providers without calling them, so they can be passed in before any of
 * them has to produce a value. get() then resolves all eleven and passes them by position to the
 * view model constructor, returning a fresh instance each time.
 */
package com.belroro.mvvm.payment.payture;

import com.belroro.dialogs.DialogResolver;
import com.belroro.entity.basket.BasketRepository;
import com.belroro.managers.billing.BillingManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.common.CommonRepository;
import com.belroro.router.MainRouter;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.events.PaytureOrderProducer;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.analytics.helper.AnalyticsHelper;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaytureFormViewModel_Factory implements Factory {
  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SettingsRouter> settingsRouterProvider;

  public final Provider<BasketRepository> basketRepositoryProvider;

  public final Provider<PaytureOrderProducer> paytureOrderProducerProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<DialogResolver> dialogResolverProvider;

  /**
   * Supplies a Moshi instance, the JSON adapter library; this factory only forwards it and does no
   * serialization itself.
   */
  public final Provider<Moshi> moshiProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Parameter order here only decides which field each provider lands in; get() matches the view
   * model's constructor order separately, by naming each field.
   */
  public PaytureFormViewModel_Factory(Provider<MainRouter> mainRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<PaytureOrderProducer> paytureOrderProducerProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<DialogResolver> dialogResolverProvider, Provider<Moshi> moshiProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.paytureOrderProducerProvider = paytureOrderProducerProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.moshiProvider = moshiProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * If any provider's get() throws, the exception escapes before the view model constructor runs,
   * so no partly built view model is returned.
   */
  @Override
  public final Object get() {
    // Eleven arguments are passed in the order the view model's constructor declares them, so
    // adding a dependency means adding a field, a constructor parameter, an assignment and an
    // argument here together.
    return new PaytureFormViewModel(mainRouterProvider.get(), settingsRouterProvider.get(), basketRepositoryProvider.get(), paytureOrderProducerProvider.get(), resourceReaderProvider.get(), billingRepositoryProvider.get(), dialogResolverProvider.get(), moshiProvider.get(), commonRepositoryProvider.get(), billingManagerProvider.get(), analyticsHelperProvider.get());
  }
}

/*
 * Produces the BillingStrategy binding from a BillingStrategyResolver and three billing client
 * helpers: GoogleBillingClientHelper, PaytureBillingClientHelper and SiteBillingClientHelper.
 * create stores the module and four providers. get resolves every provider and passes the values
 * to the static provideBillingStrategy$app, which calls the module method of the same name and
 * rejects a null result.
 */
package com.belroro.di;

import com.belroro.managers.billing.BillingStrategy;
import com.belroro.managers.billing.BillingStrategyResolver;
import com.belroro.managers.billing.GoogleBillingClientHelper;
import com.belroro.managers.billing.PaytureBillingClientHelper;
import com.belroro.managers.billing.SiteBillingClientHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger's factory for the module's internal provideBillingStrategy, whose JVM name carries the
 * Kotlin module suffix ($app); Dagger names the factory and its static method after that JVM name.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesFlavorCommonModule_ProvideBillingStrategy$appFactory implements Factory<BillingStrategy> {
  /**
   * The module whose provideBillingStrategy$app constructs the strategy; set once in the
   * constructor and never replaced.
   */
  private final ProvidesFlavorCommonModule module;

  /**
   * Four providers, one per module parameter, kept in the module method's parameter order.
   */
  private final Provider<BillingStrategyResolver> billingStrategyResolverProvider;

  private final Provider<GoogleBillingClientHelper> googleBillingClientHelperProvider;

  private final Provider<PaytureBillingClientHelper> paytureBillingClientHelperProvider;

  private final Provider<SiteBillingClientHelper> siteBillingClientHelperProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through in the same
   * order.
   */
  private ProvidesFlavorCommonModule_ProvideBillingStrategy$appFactory(ProvidesFlavorCommonModule module,
      Provider<BillingStrategyResolver> billingStrategyResolverProvider,
      Provider<GoogleBillingClientHelper> googleBillingClientHelperProvider,
      Provider<PaytureBillingClientHelper> paytureBillingClientHelperProvider,
      Provider<SiteBillingClientHelper> siteBillingClientHelperProvider) {
    this.module = module;
    this.billingStrategyResolverProvider = billingStrategyResolverProvider;
    this.googleBillingClientHelperProvider = googleBillingClientHelperProvider;
    this.paytureBillingClientHelperProvider = paytureBillingClientHelperProvider;
    this.siteBillingClientHelperProvider = siteBillingClientHelperProvider;
  }

  @Override
  public BillingStrategy get() {
    // All four providers are queried before the module method runs, so a provider that throws
    // fails the whole call; nothing is cached here, so each call gets fresh values unless the
    // providers themselves cache.
    return provideBillingStrategy$app(module, billingStrategyResolverProvider.get(),
        googleBillingClientHelperProvider.get(), paytureBillingClientHelperProvider.get(),
        siteBillingClientHelperProvider.get());
  }

  public static ProvidesFlavorCommonModule_ProvideBillingStrategy$appFactory create(ProvidesFlavorCommonModule module,
      Provider<BillingStrategyResolver> billingStrategyResolverProvider,
      Provider<GoogleBillingClientHelper> googleBillingClientHelperProvider,
      Provider<PaytureBillingClientHelper> paytureBillingClientHelperProvider,
      Provider<SiteBillingClientHelper> siteBillingClientHelperProvider) {
    return new ProvidesFlavorCommonModule_ProvideBillingStrategy$appFactory(module, billingStrategyResolverProvider,
        googleBillingClientHelperProvider, paytureBillingClientHelperProvider, siteBillingClientHelperProvider);
  }

  /**
   * Static form for callers that already hold the four dependencies; it skips the providers
   * entirely.
   */
  public static BillingStrategy provideBillingStrategy$app(ProvidesFlavorCommonModule instance,
      BillingStrategyResolver billingStrategyResolver, GoogleBillingClientHelper googleBillingClientHelper,
      PaytureBillingClientHelper paytureBillingClientHelper, SiteBillingClientHelper siteBillingClientHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingStrategy$app(billingStrategyResolver,
        googleBillingClientHelper, paytureBillingClientHelper, siteBillingClientHelper));
  }
}

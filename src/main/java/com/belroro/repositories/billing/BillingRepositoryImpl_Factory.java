/*
 * Builds BillingRepositoryImpl from the billing API, the billing manager and an EndPointProvider,
 * each held behind its own Dagger provider. create() is the only way in, since the constructor is
 * private. get() fetches one value from each provider in constructor order and passes them to
 * newInstance(), so each call returns a new, unscoped repository.
 */
package com.belroro.repositories.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.BillingApi> billingApiProvider;

  private final Provider<com.belroro.managers.billing.BillingManager> billingManagerProvider;

  private final Provider<com.belroro.utils.EndPointProvider> endPointProviderProvider;

  private BillingRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.BillingApi> billingApiProvider, Provider<com.belroro.managers.billing.BillingManager> billingManagerProvider, Provider<com.belroro.utils.EndPointProvider> endPointProviderProvider) {
    this.billingApiProvider = billingApiProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.endPointProviderProvider = endPointProviderProvider;
  }

  /**
   * Fetches billingApi, then billingManager, then endPointProvider; newInstance() passes them to
   * the constructor in that same order.
   */
  @Override
  public BillingRepositoryImpl get() {
    return newInstance(billingApiProvider.get(), billingManagerProvider.get(), endPointProviderProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.BillingApi> billingApiProvider, Provider<com.belroro.managers.billing.BillingManager> billingManagerProvider, Provider<com.belroro.utils.EndPointProvider> endPointProviderProvider) {
    return new BillingRepositoryImpl_Factory(billingApiProvider, billingManagerProvider, endPointProviderProvider);
  }

  /**
   * Direct constructor call that needs no providers, for example with hand-built objects for all
   * three arguments.
   */
  public static BillingRepositoryImpl newInstance(com.belroro.repositories.source.network.api.BillingApi billingApi, com.belroro.managers.billing.BillingManager billingManager, com.belroro.utils.EndPointProvider endPointProvider) {
    return new BillingRepositoryImpl(billingApi, billingManager, endPointProvider);
  }
}

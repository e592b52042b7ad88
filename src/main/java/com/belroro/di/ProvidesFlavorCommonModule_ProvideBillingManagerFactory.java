/*
 * Builds the BillingManager binding for Dagger: get pulls a BillingStrategy from its provider and
 * hands it to ProvidesFlavorCommonModule.provideBillingManager, with a non-null check on the
 * result.
 */
package com.belroro.di;

import com.belroro.managers.billing.BillingManager;
import com.belroro.managers.billing.BillingStrategy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only recorded here as metadata; get itself keeps nothing and calls the module each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesFlavorCommonModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final ProvidesFlavorCommonModule module;

  private final Provider<BillingStrategy> billingStrategyProvider;

  /**
   * Private; instances come from create.
   */
  private ProvidesFlavorCommonModule_ProvideBillingManagerFactory(ProvidesFlavorCommonModule module,
      Provider<BillingStrategy> billingStrategyProvider) {
    this.module = module;
    this.billingStrategyProvider = billingStrategyProvider;
  }

  /**
   * billingStrategyProvider is consulted on each call, not at construction.
   */
  @Override
  public BillingManager get() {
    return provideBillingManager(module, billingStrategyProvider.get());
  }

  public static ProvidesFlavorCommonModule_ProvideBillingManagerFactory create(ProvidesFlavorCommonModule module,
      Provider<BillingStrategy> billingStrategyProvider) {
    return new ProvidesFlavorCommonModule_ProvideBillingManagerFactory(module, billingStrategyProvider);
  }

  /**
   * Also callable directly with an already resolved BillingStrategy, bypassing the provider.
   */
  public static BillingManager provideBillingManager(ProvidesFlavorCommonModule instance, BillingStrategy billingStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(billingStrategy));
  }
}

/*
 * Supplies the SiteBillingClientHelper binding, built by
 * ProvidesFlavorCommonModule.provideSiteBillingClientHelper from a MainRouter, a BillingUtils, a
 * PaymentSiteOrderConsumer and a DialogResolver. The factory keeps one provider per input,
 * resolves all four on each get and routes them through the static method. There
 * Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package com.belroro.di;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.billing.BillingUtils;
import com.belroro.managers.billing.SiteBillingClientHelper;
import com.belroro.router.MainRouter;
import com.belroro.utils.events.PaymentSiteOrderConsumer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded only as metadata; get builds through the module on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesFlavorCommonModule_ProvideSiteBillingClientHelperFactory implements Factory<SiteBillingClientHelper> {
  private final ProvidesFlavorCommonModule module;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<BillingUtils> billingUtilsProvider;

  /**
   * Named after the orderConsumer parameter of provideSiteBillingClientHelper rather than its
   * PaymentSiteOrderConsumer type, as the other fields follow their parameter names.
   */
  private final Provider<PaymentSiteOrderConsumer> orderConsumerProvider;

  private final Provider<DialogResolver> dialogResolverProvider;

  private ProvidesFlavorCommonModule_ProvideSiteBillingClientHelperFactory(ProvidesFlavorCommonModule module,
      Provider<MainRouter> mainRouterProvider, Provider<BillingUtils> billingUtilsProvider,
      Provider<PaymentSiteOrderConsumer> orderConsumerProvider, Provider<DialogResolver> dialogResolverProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
    this.billingUtilsProvider = billingUtilsProvider;
    this.orderConsumerProvider = orderConsumerProvider;
    this.dialogResolverProvider = dialogResolverProvider;
  }

  @Override
  public SiteBillingClientHelper get() {
    // Providers are read in parameter order, mainRouter first, and all of them before the module
    // method is entered.
    return provideSiteBillingClientHelper(module, mainRouterProvider.get(), billingUtilsProvider.get(),
        orderConsumerProvider.get(), dialogResolverProvider.get());
  }

  public static ProvidesFlavorCommonModule_ProvideSiteBillingClientHelperFactory create(ProvidesFlavorCommonModule module,
      Provider<MainRouter> mainRouterProvider, Provider<BillingUtils> billingUtilsProvider,
      Provider<PaymentSiteOrderConsumer> orderConsumerProvider, Provider<DialogResolver> dialogResolverProvider) {
    return new ProvidesFlavorCommonModule_ProvideSiteBillingClientHelperFactory(module, mainRouterProvider,
        billingUtilsProvider, orderConsumerProvider, dialogResolverProvider);
  }

  /**
   * Entry point for callers holding resolved dependencies instead of providers.
   */
  public static SiteBillingClientHelper provideSiteBillingClientHelper(ProvidesFlavorCommonModule instance,
      MainRouter mainRouter, BillingUtils billingUtils, PaymentSiteOrderConsumer orderConsumer,
      DialogResolver dialogResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteBillingClientHelper(mainRouter, billingUtils, orderConsumer, dialogResolver));
  }
}

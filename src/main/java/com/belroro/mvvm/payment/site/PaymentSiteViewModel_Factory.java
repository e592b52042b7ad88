/*
 * Builds a PaymentSiteViewModel from an app launcher, the main router and a payment site order
 * producer. The constructor stores the three providers. Each get reads them in that order and
 * returns a new view model, so this factory never reuses a view model.
 */
package com.belroro.mvvm.payment.site;

import com.belroro.router.MainRouter;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.events.PaymentSiteOrderProducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentSiteViewModel_Factory implements Factory {
  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<PaymentSiteOrderProducer> paymentSiteOrderProducerProvider;

  public PaymentSiteViewModel_Factory(Provider<AppLauncher> appLauncherProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<PaymentSiteOrderProducer> paymentSiteOrderProducerProvider) {
    this.appLauncherProvider = appLauncherProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.paymentSiteOrderProducerProvider = paymentSiteOrderProducerProvider;
  }

  @Override
  public final Object get() {
    // An exception from the order producer's provider is raised only after the launcher and router
    // have already been obtained.
    return new PaymentSiteViewModel(appLauncherProvider.get(), mainRouterProvider.get(), paymentSiteOrderProducerProvider.get());
  }
}

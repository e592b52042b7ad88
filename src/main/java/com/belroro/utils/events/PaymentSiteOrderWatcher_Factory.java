/*
 * Dagger factory for PaymentSiteOrderWatcher, a Singleton-scoped binding with a no-argument
 * constructor. With nothing to store, the factory is shared: create() returns InstanceHolder's
 * single instance, whereas get() and newInstance() construct a new watcher on each call.
 */
package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentSiteOrderWatcher_Factory implements Factory<PaymentSiteOrderWatcher> {
  @Override
  public PaymentSiteOrderWatcher get() {
    return newInstance();
  }

  public static PaymentSiteOrderWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSiteOrderWatcher newInstance() {
    return new PaymentSiteOrderWatcher();
  }

  private static final class InstanceHolder {
    static final PaymentSiteOrderWatcher_Factory INSTANCE = new PaymentSiteOrderWatcher_Factory();
  }
}

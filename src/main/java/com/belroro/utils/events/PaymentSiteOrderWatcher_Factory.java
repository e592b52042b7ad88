package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSiteOrderWatcher_Factory implements Factory {
  /**
   * Unscoped, so every call returns a new PaymentSiteOrderWatcher.
   */
  @Override
  public final Object get() {
    return new PaymentSiteOrderWatcher();
  }

  /**
   * Class initialisation creates the one shared factory lazily, once, and thread-safely.
   */
  public static final class InstanceHolder {
    private static final PaymentSiteOrderWatcher_Factory INSTANCE = new PaymentSiteOrderWatcher_Factory();
  }
}

/*
 * Dagger factory for BillingClientConfigurationProviderImpl, whose constructor takes no arguments.
 * create() returns one shared factory, and each get() builds a new instance through newInstance().
 */
package com.belroro.managers.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingClientConfigurationProviderImpl_Factory implements Factory<BillingClientConfigurationProviderImpl> {
  @Override
  public BillingClientConfigurationProviderImpl get() {
    return newInstance();
  }

  public static BillingClientConfigurationProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingClientConfigurationProviderImpl newInstance() {
    return new BillingClientConfigurationProviderImpl();
  }

  /**
   * The holder class delays making the shared factory until create() first reads it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final BillingClientConfigurationProviderImpl_Factory INSTANCE = new BillingClientConfigurationProviderImpl_Factory();
  }
}

/*
 * Dagger-generated factory for BillingStrategyResolver, whose metadata marks the binding as
 * javax.inject.Singleton scoped and names no qualifiers.
 */
package com.belroro.managers.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BillingStrategyResolver_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

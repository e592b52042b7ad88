/*
 * Declares an untyped Dagger factory that holds no providers and records no scope or qualifiers,
 * exposing only get().
 */
package com.belroro.repositories.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

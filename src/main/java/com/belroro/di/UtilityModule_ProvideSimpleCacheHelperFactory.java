/*
 * Dagger-generated Factory with no fields or constructor parameters, so its get method depends on
 * no injected input at all.
 */
package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideSimpleCacheHelperFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

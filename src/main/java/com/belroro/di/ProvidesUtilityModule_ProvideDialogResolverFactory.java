package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this binding unscoped and unqualified, so nothing is
 * cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidesUtilityModule_ProvideDialogResolverFactory implements Factory {
  @Override
  public final Object get() {
      // Stubbed factory: provides no instance and always throws
      throw null;
  }
}

package com.belroro.repositories.settings.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so this binding carries no qualifier and no scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonSettingsRepositoryImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package com.belroro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory registered for AppUpdateHelperImpl with scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateHelperImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for RouterImpl; the scope and qualifier metadata carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouterImpl_Factory implements Factory<RouterImpl> {
  @Override
  public RouterImpl get() {
    throw new NullPointerException();
  }
}

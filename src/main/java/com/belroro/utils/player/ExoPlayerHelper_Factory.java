package com.belroro.utils.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExoPlayerHelper_Factory implements Factory {
  /**
   * Dagger calls get() each time this binding is requested; no instance is cached here.
   */
  @Override
  public final Object get() {
    throw null;
  }
}

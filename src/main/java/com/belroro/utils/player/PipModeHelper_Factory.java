package com.belroro.utils.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PipModeHelper_Factory implements Factory {
  /**
   * Every request for this binding goes through get(); the factory holds no fields or cache.
   */
  @Override
  public final Object get() {
    throw null;
  }
}

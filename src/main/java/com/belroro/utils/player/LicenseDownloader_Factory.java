package com.belroro.utils.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class LicenseDownloader_Factory implements Factory {
  /**
   * Dagger calls get() on every request for this binding; the class keeps no cached instance.
   */
  @Override
  public final Object get() {
    throw null;
  }
}

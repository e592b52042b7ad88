/*
 * Dagger factory for LicenseDownloader whose qualifier metadata marks one of its dependencies as
 * bound to the application context.
 */
package com.belroro.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class LicenseDownloader_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

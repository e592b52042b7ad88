/*
 * Dagger factory class whose annotations record, for Dagger to read, the singleton scope and the
 * ApplicationContext qualifier of this binding.
 */
package com.belroro.utils.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class LicenseDownloader_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

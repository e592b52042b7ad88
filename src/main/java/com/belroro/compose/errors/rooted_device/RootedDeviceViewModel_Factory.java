package com.belroro.compose.errors.rooted_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for RootedDeviceViewModel; it implements the raw Factory type, hence the suppressed
 * warnings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootedDeviceViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

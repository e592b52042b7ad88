/*
 * Raw Dagger Factory implementation: get returns Object, so unchecked and rawtypes warnings are
 * suppressed.
 */
package com.belroro.compose.settings.account.parentcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata is empty, so the binding is unscoped, while the qualifier metadata lists
 * javax.inject.Named as used by this binding.
 */
@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsParentControlViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}

/*
 * Dagger Factory for SettingsLegalViewModel; its empty metadata marks the binding as unscoped,
 * with no qualifier on any constructor input.
 */
package com.belroro.compose.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsLegalViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * Factory behind KeyModule.provide, supplying the true entry that marks
 * SettingsLegalContentViewModel in Hilt's view model key set.
 */
package com.belroro.compose.settings.legal.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier keeps this Boolean apart from the map of view model providers.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsLegalContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the boxed constant directly, matching provide, which returns true with no inputs.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SettingsLegalContentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

/*
 * Dagger factory for KeyModule.provide, supplying the flag that adds
 * SettingsBindTvSuccessViewModel's class key to Hilt's view model key set.
 */
package com.belroro.compose.settings.bindtv.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsBindTvSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the constant TRUE, matching provide(); only the key's presence in the set matters,
    // so the value is just a marker.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates the factory instance when the holder class is loaded.
    static {
      new SettingsBindTvSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

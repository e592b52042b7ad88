/*
 * Dagger factory for the key-set entry: get always yields Boolean.TRUE, the same value KeyModule's
 * provide method returns.
 */
package com.belroro.compose.settings.account.parentcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsParentControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Its static initializer creates one factory, once, when the JVM first initializes
  // InstanceHolder.
  public static final class InstanceHolder {
    static {
      new SettingsParentControlViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

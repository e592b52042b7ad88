/*
 * Dagger Factory for KeyModule.provide(); like that method, its get() always returns TRUE, the
 * value stored in the key set entry for SettingsHelpViewModel.
 */
package com.belroro.compose.settings.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier separates this binding from the view model map binding, and the empty scope
 * marks it unscoped.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  // Reads no dependencies, so every call yields the same boxed constant.
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SettingsHelpViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

/*
 * Dagger factory for the key set entry of SettingsPurchasesRentViewModel; get returns TRUE on each
 * call and keeps no state, so the single instance in InstanceHolder can be shared.
 */
package com.belroro.compose.settings.purchases.rent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This qualifier matches HiltViewModelMap.KeySet on KeyModule.provide, keeping this Boolean apart
 * from other Boolean bindings.
 */
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPurchasesRentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final SettingsPurchasesRentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsPurchasesRentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

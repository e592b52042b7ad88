/*
 * Dagger Factory standing as the provider for SettingsPurchasesForeverViewModel; the empty
 * QualifierMetadata and ScopeMetadata annotations record that the binding has no qualifier and no
 * scope.
 */
package com.belroro.compose.settings.purchases.forever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPurchasesForeverViewModel_Factory implements Factory<SettingsPurchasesForeverViewModel> {
  @Override
  public SettingsPurchasesForeverViewModel get() {
    // This factory cannot build the view model; every call fails.
    throw null;
  }

}

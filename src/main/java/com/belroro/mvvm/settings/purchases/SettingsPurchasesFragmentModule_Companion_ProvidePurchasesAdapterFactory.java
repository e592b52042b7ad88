/*
 * Declares a raw-typed Dagger Factory for the purchases settings screen, so its get method is
 * typed to return Object and any caller must cast the result.
 */
package com.belroro.mvvm.settings.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPurchasesFragmentModule_Companion_ProvidePurchasesAdapterFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

/*
 * Dagger Factory for KeyModule's boolean binding, whose QualifierMetadata records the
 * HiltViewModelMap.KeySet qualifier that places it in the view model key set.
 */
package com.belroro.compose.showcases.lines.promo.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLinePromoProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  // Always TRUE, as KeyModule.provide returns; only the key's presence in the set carries meaning.
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ShowcaseLinePromoProductViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

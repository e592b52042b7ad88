/*
 * Dagger factory for the trailers view model's key set entry, tagged with the KeySet qualifier.
 */
package com.belroro.compose.catalogue.trailers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CatalogueTrailersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  /**
   * Returns the same constant true as KeyModule.provide; the value never varies, and the map key
   * carries the class.
   */
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CatalogueTrailersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

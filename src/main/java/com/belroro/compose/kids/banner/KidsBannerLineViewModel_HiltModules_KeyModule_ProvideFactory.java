/*
 * Raw Dagger Factory for the KidsBannerLineViewModel entry in the map qualified by
 * HiltViewModelMap.KeySet.
 */
package com.belroro.compose.kids.banner;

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
public final class KidsBannerLineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Always yields Boolean.TRUE; the entry's value holds no data, only the key's presence
    // matters.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new KidsBannerLineViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}

/*
 * Dagger Factory for KeyModule.provide, the entry that marks ShowcaseFeatureViewModel in Hilt's
 * view model KeySet, as the qualifier metadata names.
 */
package com.belroro.compose.showcases.feature;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ShowcaseFeatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  // Returns the boxed true that provide returns, with no module instance or dependencies needed.
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Lazy holder for the one shared instance, which the JVM builds when this class is first used.
  public static final class InstanceHolder {
    static final ShowcaseFeatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowcaseFeatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the constant true that enters ShowcaseLineEditorsViewModel's class into Hilt's view
 * model key set, and keeps one shared factory instance in InstanceHolder.
 */
package com.belroro.compose.showcases.lines.editors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.static.field.uninitialized"
})
public final class ShowcaseLineEditorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Returns the same value as KeyModule.provide; only the map key carries information.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // INSTANCE is built once, when this holder class is first touched, and the JVM makes that
  // initialization thread-safe.
  public static final class InstanceHolder {
    private static final ShowcaseLineEditorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowcaseLineEditorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

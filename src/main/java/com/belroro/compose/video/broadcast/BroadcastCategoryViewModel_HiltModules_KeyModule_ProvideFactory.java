/*
 * Dagger factory behind KeyModule's key-set entry for BroadcastCategoryViewModel, tagged with the
 * HiltViewModelMap.KeySet qualifier; it needs no dependencies and returns true on every call.
 */
package com.belroro.compose.video.broadcast;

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
public final class BroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // Holder idiom: the JVM creates the single stateless instance only when INSTANCE is first read.
  public static final class InstanceHolder {
    static final BroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger Factory for KeyModule.provide, whose map entry marks
 * ShowcaseLineItemBroadcastCategoryViewModel in Hilt's view model KeySet; the qualifier metadata
 * records that KeySet qualifier.
 */
package com.belroro.compose.showcases.lineitems.categoties.broadcast;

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
public final class ShowcaseLineItemBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  // Returns the boxed true that matches provide, so no module instance is created for it.
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Holds a single shared instance, which is safe to share because the factory keeps no state; the
  // JVM creates it on first use of this holder class.
  public static final class InstanceHolder {
    static final ShowcaseLineItemBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowcaseLineItemBroadcastCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

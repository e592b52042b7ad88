/*
 * Supplies the constant true that enters WatchingFavoritesViewModel into Hilt's view model key
 * set: get returns Boolean.TRUE on every call, and InstanceHolder keeps one shared factory object.
 */
package com.belroro.compose.watching.favourites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier ties this Boolean binding to the key-set map, not to an unqualified
 * Boolean.
 */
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
public final class WatchingFavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final WatchingFavoritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchingFavoritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

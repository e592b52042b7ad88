/*
 * Holds WatchingFavoritesViewModel's fully qualified name as the string key of its lazy view model
 * map binding, with keepFieldType keeping a typed reference to that class in the favourites
 * package.
 */
package com.belroro.compose.watching.favourites;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WatchingFavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.watching.favourites.WatchingFavoritesViewModel";

  @KeepFieldType
  WatchingFavoritesViewModel keepFieldType;
}

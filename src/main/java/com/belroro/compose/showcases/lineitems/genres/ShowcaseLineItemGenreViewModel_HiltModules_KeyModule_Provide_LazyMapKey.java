/*
 * Holds the string key Dagger uses for the KeyModule key set entry of
 * ShowcaseLineItemGenreViewModel, so the class is named without being loaded.
 */
package com.belroro.compose.showcases.lineitems.genres;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemGenreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel";

  @KeepFieldType
  ShowcaseLineItemGenreViewModel keepFieldType;
}

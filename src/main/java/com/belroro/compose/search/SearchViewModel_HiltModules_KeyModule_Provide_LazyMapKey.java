/*
 * Keeps SearchViewModel's class name as a string map key that an annotation-aware shrinker can
 * rewrite if it renames the class.
 */
package com.belroro.compose.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.search.SearchViewModel";

  /**
   * Its type keeps the class from being stripped.
   */
  @KeepFieldType
  SearchViewModel keepFieldType;
}

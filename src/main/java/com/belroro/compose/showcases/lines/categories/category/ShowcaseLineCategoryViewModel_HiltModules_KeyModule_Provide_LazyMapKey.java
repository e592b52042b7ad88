/*
 * Names ShowcaseLineCategoryViewModel as a string key for KeyModule's entry, so the class need not
 * be loaded.
 */
package com.belroro.compose.showcases.lines.categories.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the class's full name; the IdentifierNameString mark lets a shrinker rewrite it on
   * rename.
   */
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategoryViewModel";

  /**
   * This field's type keeps the view model class from being stripped.
   */
  @KeepFieldType
  ShowcaseLineCategoryViewModel keepFieldType;
}

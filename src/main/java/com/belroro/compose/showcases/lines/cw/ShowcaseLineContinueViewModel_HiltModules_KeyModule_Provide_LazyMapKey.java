/*
 * Names ShowcaseLineContinueViewModel as a string key for KeyModule's entry, so the class need not
 * be loaded.
 */
package com.belroro.compose.showcases.lines.cw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineContinueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the class's full name; a shrinker may rewrite it when the class is renamed.
   */
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.cw.ShowcaseLineContinueViewModel";

  /**
   * This field's type keeps the view model class from being stripped.
   */
  @KeepFieldType
  ShowcaseLineContinueViewModel keepFieldType;
}

/*
 * Names ShowcaseLineGovTvViewModel as a string so its map key can be matched without loading the
 * class.
 */
package com.belroro.compose.showcases.lines.govtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineGovTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the class's full name; a shrinker may rewrite it when the class is renamed.
   */
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel";

  /**
   * This field's type keeps the view model class from being stripped.
   */
  @KeepFieldType
  ShowcaseLineGovTvViewModel keepFieldType;
}

/*
 * Stores the BindsModule LazyClassKey as a class-name string that IdentifierNameString lets a
 * shrinker rewrite when the class is renamed.
 */
package com.belroro.compose.showcases.lines.promo.editors;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLinePromoEditorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel";

  /**
   * KeepFieldType keeps the view model class itself from being stripped.
   */
  @KeepFieldType
  ShowcaseLinePromoEditorsViewModel keepFieldType;
}

/*
 * Stores the BindsModule LazyClassKey as a class-name string that IdentifierNameString lets a
 * shrinker rewrite when the class is renamed.
 */
package com.belroro.compose.showcases.lines.promo.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLinePromoExternalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel";

  /**
   * KeepFieldType keeps the view model class itself from being stripped by the shrinker.
   */
  @KeepFieldType
  ShowcaseLinePromoExternalViewModel keepFieldType;
}

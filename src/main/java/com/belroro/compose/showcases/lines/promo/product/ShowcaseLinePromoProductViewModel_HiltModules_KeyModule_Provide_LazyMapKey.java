/*
 * Stores the KeyModule LazyClassKey as a class-name string that IdentifierNameString lets a
 * shrinker rewrite when the class is renamed.
 */
package com.belroro.compose.showcases.lines.promo.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLinePromoProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel";

  /**
   * KeepFieldType keeps the view model class itself from being stripped.
   */
  @KeepFieldType
  ShowcaseLinePromoProductViewModel keepFieldType;
}

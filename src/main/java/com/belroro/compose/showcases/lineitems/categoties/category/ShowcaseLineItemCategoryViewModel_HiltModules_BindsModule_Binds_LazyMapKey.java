/*
 * Holds the lazy map key for the view model map entry that BindsModule binds, naming the class as
 * a string.
 */
package com.belroro.compose.showcases.lineitems.categoties.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lineitems.categoties.category.ShowcaseLineItemCategoryViewModel";

  /**
   * The declared type of this field keeps the view model class referenced, so the class the key
   * names is kept.
   */
  @KeepFieldType
  ShowcaseLineItemCategoryViewModel keepFieldType;
}

/*
 * Holds the lazy map key for KeyModule's KeySet entry, naming the view model class as a string.
 */
package com.belroro.compose.showcases.lineitems.categoties.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemBroadcastCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lineitems.categoties.broadcast.ShowcaseLineItemBroadcastCategoryViewModel";

  /**
   * The declared type of this field keeps the view model class referenced for the shrinker.
   */
  @KeepFieldType
  ShowcaseLineItemBroadcastCategoryViewModel keepFieldType;
}

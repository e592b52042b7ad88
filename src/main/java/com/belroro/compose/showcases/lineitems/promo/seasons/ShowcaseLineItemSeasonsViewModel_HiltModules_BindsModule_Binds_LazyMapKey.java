/*
 * Holds the string key Dagger uses for the BindsModule map entry of
 * ShowcaseLineItemSeasonsViewModel, so the class is named without being loaded.
 */
package com.belroro.compose.showcases.lineitems.promo.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemSeasonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel";

  @KeepFieldType
  ShowcaseLineItemSeasonsViewModel keepFieldType;
}

/*
 * Holds WatchingPurchasesViewModel's fully qualified name as the string key of its lazy view model
 * map binding, with keepFieldType keeping a typed reference to that class.
 */
package com.belroro.compose.watching.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WatchingPurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.watching.purchases.WatchingPurchasesViewModel";

  @KeepFieldType
  WatchingPurchasesViewModel keepFieldType;
}

/*
 * Keeps the purchase view model's fully qualified class name as the binds-module map key, paired
 * with a field of that class type.
 */
package com.belroro.compose.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PurchaseProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.purchase.PurchaseProductViewModel";

  @KeepFieldType
  PurchaseProductViewModel keepFieldType;
}

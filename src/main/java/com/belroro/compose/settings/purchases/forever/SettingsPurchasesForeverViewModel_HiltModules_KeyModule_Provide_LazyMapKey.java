/*
 * Holds the class name of SettingsPurchasesForeverViewModel as the string key of the key set
 * entry, with a typed field so shrinking keeps the named class.
 */
package com.belroro.compose.settings.purchases.forever;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsPurchasesForeverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel";

  @KeepFieldType
  SettingsPurchasesForeverViewModel keepFieldType;
}

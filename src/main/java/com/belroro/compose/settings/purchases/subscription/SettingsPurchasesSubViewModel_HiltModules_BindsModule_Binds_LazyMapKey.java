/*
 * Holds the class name of SettingsPurchasesSubViewModel as the string key of the view model map
 * entry, with a typed field so shrinking keeps the named class.
 */
package com.belroro.compose.settings.purchases.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsPurchasesSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel";

  @KeepFieldType
  SettingsPurchasesSubViewModel keepFieldType;
}

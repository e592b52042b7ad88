/*
 * Stores the view model's class name as a string key for the bound map entry; the typed field
 * keeps that class referenced.
 */
package com.belroro.navigation.tab.bottom;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MultiTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.navigation.tab.bottom.MultiTabViewModel";

  @KeepFieldType
  MultiTabViewModel keepFieldType;
}

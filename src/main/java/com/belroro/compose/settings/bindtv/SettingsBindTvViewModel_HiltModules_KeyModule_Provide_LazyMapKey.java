/*
 * Class name for the LazyClassKey on KeyModule.provide; it matches the BindsModule key string
 * exactly, tying both entries to one view model.
 */
package com.belroro.compose.settings.bindtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsBindTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.bindtv.SettingsBindTvViewModel";

  @KeepFieldType
  SettingsBindTvViewModel keepFieldType;
}

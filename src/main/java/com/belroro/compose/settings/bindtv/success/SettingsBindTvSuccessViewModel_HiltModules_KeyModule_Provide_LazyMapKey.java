/*
 * Class name for the LazyClassKey on KeyModule.provide; it equals the BindsModule key string, so
 * both maps point at the same view model.
 */
package com.belroro.compose.settings.bindtv.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsBindTvSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.bindtv.success.SettingsBindTvSuccessViewModel";

  @KeepFieldType
  SettingsBindTvSuccessViewModel keepFieldType;
}

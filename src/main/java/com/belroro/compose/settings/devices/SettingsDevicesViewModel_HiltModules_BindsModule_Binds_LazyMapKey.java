/*
 * Names the view model class keyed by BindsModule.binds, letting the view model map match its
 * entry by string.
 */
package com.belroro.compose.settings.devices;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.devices.SettingsDevicesViewModel";

  /**
   * Holds a typed reference so the named class is kept with this key.
   */
  @KeepFieldType
  SettingsDevicesViewModel keepFieldType;
}

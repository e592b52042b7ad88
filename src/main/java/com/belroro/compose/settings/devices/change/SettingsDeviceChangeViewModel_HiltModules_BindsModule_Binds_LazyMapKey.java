package com.belroro.compose.settings.devices.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * IdentifierNameString lets the shrinker keep this key matched to renamed classes.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsDeviceChangeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}

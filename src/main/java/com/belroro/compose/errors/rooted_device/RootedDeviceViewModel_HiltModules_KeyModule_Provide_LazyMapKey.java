/*
 * Holds the class-name key for KeyModule's key-set entry as a string, so matching it needs no
 * class loading.
 */
package com.belroro.compose.errors.rooted_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RootedDeviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.errors.rooted_device.RootedDeviceViewModel";

  /**
   * Never assigned; it only keeps the RootedDeviceViewModel type referenced.
   */
  @KeepFieldType
  RootedDeviceViewModel keepFieldType;
}

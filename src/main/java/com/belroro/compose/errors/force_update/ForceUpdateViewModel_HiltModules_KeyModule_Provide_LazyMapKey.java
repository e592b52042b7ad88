/*
 * Holds ForceUpdateViewModel's class name as the lazy map key string for KeyModule's key-set
 * entry; keepFieldType keeps a typed reference to that class next to it.
 */
package com.belroro.compose.errors.force_update;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ForceUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.errors.force_update.ForceUpdateViewModel";

  @KeepFieldType
  ForceUpdateViewModel keepFieldType;
}

/*
 * String key naming UnitedAuthViewModel for the KeyModule's lazy class-keyed key-set entry; the
 * typed field keeps that class referenced.
 */
package com.belroro.compose.auth.united;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UnitedAuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.auth.united.UnitedAuthViewModel";

  @KeepFieldType
  UnitedAuthViewModel keepFieldType;
}

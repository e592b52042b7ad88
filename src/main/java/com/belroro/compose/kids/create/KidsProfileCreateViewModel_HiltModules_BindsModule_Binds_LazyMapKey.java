/*
 * Holds the view model's fully qualified class name as a string map key, so the map can be keyed
 * without loading the class; the keepFieldType field's declared type keeps that class referenced
 * for code shrinkers.
 */
package com.belroro.compose.kids.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class KidsProfileCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.kids.create.KidsProfileCreateViewModel";

  @KeepFieldType
  KidsProfileCreateViewModel keepFieldType;
}

/*
 * Holds the view model's class name as the lazy map key; IdentifierNameString lets a shrinker
 * update the string on renaming, and KeepFieldType keeps the class.
 */
package com.belroro.widget.compose.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ContentNotFoundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.widget.compose.widget.ContentNotFoundViewModel";

  @KeepFieldType
  ContentNotFoundViewModel keepFieldType;
}

/*
 * Holds the class-name key under which BindsModule places BaseScreenViewModel in the Hilt view
 * model map.
 */
package com.belroro.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BaseScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.navigation.BaseScreenViewModel";

  /**
   * The field's type keeps the view model class referenced when code is shrunk.
   */
  @KeepFieldType
  BaseScreenViewModel keepFieldType;
}

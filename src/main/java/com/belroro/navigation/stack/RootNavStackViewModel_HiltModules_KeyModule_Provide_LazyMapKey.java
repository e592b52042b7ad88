/*
 * Holds the class-name key under which KeyModule places RootNavStackViewModel in Hilt's view model
 * key set.
 */
package com.belroro.navigation.stack;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RootNavStackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.navigation.stack.RootNavStackViewModel";

  /**
   * The field's type keeps the view model class referenced when code is shrunk.
   */
  @KeepFieldType
  RootNavStackViewModel keepFieldType;
}

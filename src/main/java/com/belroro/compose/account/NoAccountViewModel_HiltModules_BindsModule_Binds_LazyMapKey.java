/*
 * Carries the view model's class name as the string key for the lazy class-keyed binding in
 * BindsModule.
 */
package com.belroro.compose.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NoAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.account.NoAccountViewModel";

  /**
   * The typed field keeps the class referenced.
   */
  @KeepFieldType
  NoAccountViewModel keepFieldType;
}

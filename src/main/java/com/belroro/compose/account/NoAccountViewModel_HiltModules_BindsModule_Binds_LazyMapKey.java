package com.belroro.compose.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the binds map entry, tied to a class name.
 */
@DaggerGenerated
@IdentifierNameString
public final class NoAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsMapKey = 0;
}

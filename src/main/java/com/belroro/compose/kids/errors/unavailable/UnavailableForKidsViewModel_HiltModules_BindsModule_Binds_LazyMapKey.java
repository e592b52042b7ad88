package com.belroro.compose.kids.errors.unavailable;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the lazy map key constant used by the binds module of this view model.
 */
@DaggerGenerated
@IdentifierNameString
public final class UnavailableForKidsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}

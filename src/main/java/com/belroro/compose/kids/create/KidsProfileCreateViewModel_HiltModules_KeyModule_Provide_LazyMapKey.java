package com.belroro.compose.kids.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the lazy map key constant used by the key module of this view model.
 */
@DaggerGenerated
@IdentifierNameString
public final class KidsProfileCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}

package com.belroro.compose.showcases.lines.promo.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLinePromoSeasonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so callers inline it; changing it means recompiling them.
   */
  public static final int mapKeyIndex = 0;
}

package com.belroro.compose.showcases.lineitems.promo.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key associated with a {@link ShowcaseLineItemSeasonsViewModel}.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
@IdentifierNameString
public final class ShowcaseLineItemSeasonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A compile-time constant, so users get the value 0 inlined and never load this class.
   */
  public static final int mapKey = 0;
}

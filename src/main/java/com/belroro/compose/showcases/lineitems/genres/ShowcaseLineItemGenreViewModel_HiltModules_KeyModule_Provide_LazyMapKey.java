package com.belroro.compose.showcases.lineitems.genres;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key associated with a {@link ShowcaseLineItemGenreViewModel}.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
@IdentifierNameString
public final class ShowcaseLineItemGenreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A compile-time constant, so users get 0 inlined and never load this class.
   */
  public static final int mapKey = 0;
}

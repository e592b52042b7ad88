package com.belroro.compose.showcases.lines.categories.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key associated with a {@link ShowcaseLineBroadcastCategoryViewModel}.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
@IdentifierNameString
public final class ShowcaseLineBroadcastCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A compile-time constant, so users get the value 0 inlined and never load this class.
   */
  public static final int mapKey = 0;
}

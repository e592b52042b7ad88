package com.belroro.compose.showcases.lines.promo.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This is generated code. Do not modify!
 */
@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLinePromoEpisodesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Compile-time constant, inlined where used, so any edit requires recompiling its users.
  public static final int provideKey = 0;
}

package com.belroro.compose.showcases.lines.promo.playback;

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
public final class ShowcaseLinePromoPlaybackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Compile-time constant, so users inline it; changing it requires recompiling them.
  public static final int bindsKey = 0;
}

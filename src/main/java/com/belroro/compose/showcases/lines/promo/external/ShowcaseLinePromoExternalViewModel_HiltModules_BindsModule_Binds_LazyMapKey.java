package com.belroro.compose.showcases.lines.promo.external;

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
public final class ShowcaseLinePromoExternalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Compile-time constant, so users inline it; changing it requires recompiling them.
  public static final int bindsKey = 0;
}

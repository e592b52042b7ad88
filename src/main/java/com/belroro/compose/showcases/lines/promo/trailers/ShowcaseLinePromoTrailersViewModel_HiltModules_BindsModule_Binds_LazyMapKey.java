/*
 * Holds the view model's fully qualified class name as the lazy map key for the binding, and keeps
 * a typed field so shrinkers keep that class.
 */
package com.belroro.compose.showcases.lines.promo.trailers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLinePromoTrailersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersViewModel";

  @KeepFieldType
  ShowcaseLinePromoTrailersViewModel keepFieldType;
}

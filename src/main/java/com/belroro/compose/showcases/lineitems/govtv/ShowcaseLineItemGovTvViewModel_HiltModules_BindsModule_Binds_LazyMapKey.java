package com.belroro.compose.showcases.lineitems.govtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key associated with a {@link ShowcaseLineItemGovTvViewModel}.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
@IdentifierNameString
public final class ShowcaseLineItemGovTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so users get 0 inlined and never load this class.
   */
  public static final int mapKey = 0;
}

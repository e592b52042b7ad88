package com.belroro.compose.showcases.lineitems.editors;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemEditorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant: readers inline 0, so a change needs recompiling them.
   */
  public static final int keyId = 0;
}

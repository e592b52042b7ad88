package com.belroro.compose.showcases.lineitems.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: readers inline 0, so a change needs recompiling them.
   */
  public static final int keyId = 0;
}

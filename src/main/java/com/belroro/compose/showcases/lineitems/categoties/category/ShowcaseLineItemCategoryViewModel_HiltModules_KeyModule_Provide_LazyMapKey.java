package com.belroro.compose.showcases.lineitems.categoties.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineItemCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: readers inline 0, so a change needs recompiling them.
   */
  public static final int keyId = 0;
}

package com.belroro.compose.catalogue;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the provide map entry that carries TRUE.
 */
@DaggerGenerated
@IdentifierNameString
public final class CatalogueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideMapKey = 0;
}

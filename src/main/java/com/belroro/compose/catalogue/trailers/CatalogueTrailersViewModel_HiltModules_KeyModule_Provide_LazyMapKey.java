package com.belroro.compose.catalogue.trailers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * IdentifierNameString tells R8 to keep this key in step when classes are renamed.
 */
@DaggerGenerated
@IdentifierNameString
public final class CatalogueTrailersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}

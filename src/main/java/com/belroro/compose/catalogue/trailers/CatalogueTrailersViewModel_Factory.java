/*
 * Dagger factory for the trailers view model; its empty scope and qualifier metadata mark the
 * binding as unscoped and unqualified.
 */
package com.belroro.compose.catalogue.trailers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueTrailersViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * Dagger-generated Factory with empty scope and qualifier metadata; it holds no provider fields
 * and takes no constructor arguments.
 */
package com.belroro.compose.catalogue.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueBroadcastViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

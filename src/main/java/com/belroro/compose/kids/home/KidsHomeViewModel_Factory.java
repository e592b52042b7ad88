/*
 * Dagger-generated Factory implementation whose metadata records no scope and no qualifiers on the
 * dependencies it injects.
 */
package com.belroro.compose.kids.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KidsHomeViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

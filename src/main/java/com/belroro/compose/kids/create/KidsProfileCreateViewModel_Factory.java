/*
 * Dagger-generated Factory implementation whose qualifier metadata records javax.inject.Named
 * among the qualifiers on the dependencies it injects.
 */
package com.belroro.compose.kids.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class KidsProfileCreateViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

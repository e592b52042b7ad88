/*
 * Dagger-generated Factory without provider fields; its qualifier metadata lists
 * javax.inject.Named, a qualifier used among the binding's dependencies.
 */
package com.belroro.compose.auth.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class RestorePasswordViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

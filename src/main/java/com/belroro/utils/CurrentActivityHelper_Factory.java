package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata make this an unscoped, unqualified Dagger binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("checkstyle:TypeName")
public final class CurrentActivityHelper_Factory implements Factory {
  @Override
  public final Object get() {
  throw null;
  }
}

/*
 * Dagger factory class for a binding that its empty ScopeMetadata and QualifierMetadata mark as
 * unscoped and unqualified.
 */
package com.belroro.widget.compose.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentNotFoundViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

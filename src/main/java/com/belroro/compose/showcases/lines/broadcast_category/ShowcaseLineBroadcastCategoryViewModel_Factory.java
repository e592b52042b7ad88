/*
 * Dagger factory class for the line broadcast category view model, with empty scope and qualifier
 * metadata and a single get().
 */
package com.belroro.compose.showcases.lines.broadcast_category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowcaseLineBroadcastCategoryViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * Dagger factory for BroadcastCategoryViewModel, carrying empty scope and qualifier metadata, so
 * the graph can ask for that view model through the Factory interface's get method.
 */
package com.belroro.compose.video.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BroadcastCategoryViewModel_Factory implements Factory<BroadcastCategoryViewModel> {
  @Override
  public BroadcastCategoryViewModel get() {
    throw null;
  }
}

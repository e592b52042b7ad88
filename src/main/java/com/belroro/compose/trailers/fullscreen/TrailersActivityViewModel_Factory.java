/*
 * Dagger factory for TrailersActivityViewModel, carrying empty scope and qualifier metadata, so
 * the graph can ask for that view model through the Factory interface's get method.
 */
package com.belroro.compose.trailers.fullscreen;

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
public final class TrailersActivityViewModel_Factory implements Factory<TrailersActivityViewModel> {
  @Override
  public TrailersActivityViewModel get() {
    throw null;
  }
}

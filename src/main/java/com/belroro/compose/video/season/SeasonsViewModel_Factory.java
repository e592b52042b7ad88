/*
 * Dagger factory for SeasonsViewModel with empty scope and qualifier metadata, letting the graph
 * ask for that view model through the Factory interface's get method.
 */
package com.belroro.compose.video.season;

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
public final class SeasonsViewModel_Factory implements Factory<SeasonsViewModel> {
  @Override
  public SeasonsViewModel get() {
    throw null;
  }
}

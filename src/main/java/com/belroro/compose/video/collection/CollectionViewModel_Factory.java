/*
 * Dagger factory for CollectionViewModel with empty scope and qualifier metadata, letting the
 * graph ask for that view model through the Factory interface's get method.
 */
package com.belroro.compose.video.collection;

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
public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  @Override
  public CollectionViewModel get() {
    throw null;
  }
}

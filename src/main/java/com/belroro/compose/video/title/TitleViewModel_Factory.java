/*
 * Dagger factory for TitleViewModel with empty scope and qualifier metadata, letting the graph ask
 * for that view model through the Factory interface's get method.
 */
package com.belroro.compose.video.title;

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
public final class TitleViewModel_Factory implements Factory<TitleViewModel> {
  @Override
  public TitleViewModel get() {
    throw null;
  }
}

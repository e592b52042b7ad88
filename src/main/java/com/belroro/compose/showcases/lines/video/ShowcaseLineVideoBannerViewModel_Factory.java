/*
 * Dagger factory class for ShowcaseLineVideoBannerViewModel, declared with no constructor
 * dependencies, with empty scope and qualifier metadata and with unchecked and raw-type warnings
 * suppressed.
 */
package com.belroro.compose.showcases.lines.video;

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
public final class ShowcaseLineVideoBannerViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

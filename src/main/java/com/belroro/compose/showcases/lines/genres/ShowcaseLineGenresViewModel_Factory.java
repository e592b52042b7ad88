package com.belroro.compose.showcases.lines.genres;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ShowcaseLineGenresViewModel; unchecked and rawtypes warnings are suppressed
 * class-wide.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowcaseLineGenresViewModel_Factory implements Factory<ShowcaseLineGenresViewModel> {
  // Always throws; the view model is not created through this factory.
  @Override
  public ShowcaseLineGenresViewModel get() {
    throw null;
  }
}

package com.belroro.compose.showcases.lines.categories.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ShowcaseLineCategoryViewModel; unchecked and rawtypes warnings are suppressed
 * for the whole class.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowcaseLineCategoryViewModel_Factory implements Factory<ShowcaseLineCategoryViewModel> {
  // Always throws; the view model is not created through this factory.
  @Override
  public ShowcaseLineCategoryViewModel get() {
    throw null;
  }
}

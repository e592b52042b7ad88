package com.belroro.compose.showcases.lines.editors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ShowcaseLineEditorsViewModel; unchecked and rawtypes warnings are suppressed
 * class-wide.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowcaseLineEditorsViewModel_Factory implements Factory<ShowcaseLineEditorsViewModel> {
  // Always throws; the view model is not created through this factory.
  @Override
  public ShowcaseLineEditorsViewModel get() {
    throw null;
  }
}

package com.belroro.compose.showcases.lines.cw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ShowcaseLineContinueViewModel; unchecked and rawtypes warnings are suppressed
 * class-wide.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowcaseLineContinueViewModel_Factory implements Factory<ShowcaseLineContinueViewModel> {
  // Always throws; the view model is not created through this factory.
  @Override
  public ShowcaseLineContinueViewModel get() {
    throw null;
  }
}

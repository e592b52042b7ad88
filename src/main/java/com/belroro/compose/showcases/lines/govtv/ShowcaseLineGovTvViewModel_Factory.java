package com.belroro.compose.showcases.lines.govtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ShowcaseLineGovTvViewModel; unchecked and rawtypes warnings are suppressed
 * class-wide.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowcaseLineGovTvViewModel_Factory implements Factory<ShowcaseLineGovTvViewModel> {
  // Always throws; the view model is not created through this factory.
  @Override
  public ShowcaseLineGovTvViewModel get() {
    throw null;
  }
}

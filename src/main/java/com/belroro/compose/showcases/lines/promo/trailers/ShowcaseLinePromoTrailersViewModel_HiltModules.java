package com.belroro.compose.showcases.lines.promo.trailers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Links these modules to ShowcaseLinePromoTrailersViewModel, so Hilt regenerates them when that
 * class changes.
 */
@OriginatingElement(
    topLevelClass = ShowcaseLinePromoTrailersViewModel.class
)
public final class ShowcaseLinePromoTrailersViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

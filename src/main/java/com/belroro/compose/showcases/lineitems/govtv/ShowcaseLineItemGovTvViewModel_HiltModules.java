package com.belroro.compose.showcases.lineitems.govtv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * OriginatingElement links these generated Hilt modules to ShowcaseLineItemGovTvViewModel.
 */
@OriginatingElement(
    topLevelClass = ShowcaseLineItemGovTvViewModel.class
)
public final class ShowcaseLineItemGovTvViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so its bindings exist per view model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, which outlives individual view models.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

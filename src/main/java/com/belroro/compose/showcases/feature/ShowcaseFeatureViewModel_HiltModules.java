package com.belroro.compose.showcases.feature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for ShowcaseFeatureViewModel; OriginatingElement ties them to that class
 * for incremental processing.
 */
@OriginatingElement(
    topLevelClass = ShowcaseFeatureViewModel.class
)
public final class ShowcaseFeatureViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent; it declares no bindings of its own.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, which outlives the individual ViewModel components.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

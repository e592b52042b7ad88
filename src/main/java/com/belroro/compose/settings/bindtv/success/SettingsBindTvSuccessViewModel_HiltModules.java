package com.belroro.compose.settings.bindtv.success;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to the ViewModel for Hilt's incremental processing.
 */
@OriginatingElement(
    topLevelClass = SettingsBindTvSuccessViewModel.class
)
public final class SettingsBindTvSuccessViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed per ViewModel, unlike KeyModule in the activity-retained component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

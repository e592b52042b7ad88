package com.belroro.compose.settings.profile.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SettingsProfileDataViewModel.class
)
public final class SettingsProfileDataViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so its bindings last only as long as one view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, the parent of ViewModelComponent, so its bindings
   * outlive configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

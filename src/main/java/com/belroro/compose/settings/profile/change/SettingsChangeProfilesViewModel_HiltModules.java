package com.belroro.compose.settings.profile.change;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SettingsChangeProfilesViewModel.class
)
public final class SettingsChangeProfilesViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so these bindings last only as long as one view model.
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

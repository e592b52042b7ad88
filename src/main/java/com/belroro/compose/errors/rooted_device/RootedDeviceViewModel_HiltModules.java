package com.belroro.compose.errors.rooted_device;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for RootedDeviceViewModel; OriginatingElement ties them to that class.
 */
@OriginatingElement(
    topLevelClass = RootedDeviceViewModel.class
)
public final class RootedDeviceViewModel_HiltModules {
  /**
   * Installed per ViewModel scope.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component, not per ViewModel.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

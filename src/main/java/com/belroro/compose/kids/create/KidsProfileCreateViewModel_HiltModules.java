package com.belroro.compose.kids.create;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = KidsProfileCreateViewModel.class
)
public final class KidsProfileCreateViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, so its bindings outlive configuration changes of
   * one activity.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

package com.belroro.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Ties these modules to BaseScreenViewModel so regenerating follows changes to that class.
 */
@OriginatingElement(
        topLevel = BaseScreenViewModel.class
)
public final class BaseScreenViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ViewModelComponent, unlike the activity-retained key modules.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

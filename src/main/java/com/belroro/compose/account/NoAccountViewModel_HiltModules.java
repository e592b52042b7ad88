package com.belroro.compose.account;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties these modules to NoAccountViewModel as their source type.
 */
@OriginatingElement(
    topLevelClass = NoAccountViewModel.class
)
public final class NoAccountViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so bindings exist per view model.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

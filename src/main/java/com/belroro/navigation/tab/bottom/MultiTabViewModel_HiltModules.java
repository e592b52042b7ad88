package com.belroro.navigation.tab.bottom;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links these modules to MultiTabViewModel so Hilt processes them together with that class.
 */
@OriginatingElement(
    topLevelClass = MultiTabViewModel.class
)
public final class MultiTabViewModel_HiltModules {
  /**
   * Holds the bindings Hilt installs for the view model.
   */
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  /**
   * Holds the key bindings Hilt installs for the view model.
   */
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}

package com.belroro.compose.settings.kids;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Two nested modules, each installed in its own component: BindsModule in ViewModelComponent and
 * KeyModule in SingletonComponent. Neither declares a method here.
 */
@OriginatingElement(
    topLevelClass = SettingsKidsViewModel.class
)
public final class SettingsKidsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

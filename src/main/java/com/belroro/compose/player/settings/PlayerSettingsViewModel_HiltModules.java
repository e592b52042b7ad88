package com.belroro.compose.player.settings;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers PlayerSettingsViewModel with Hilt's view model factory: BindsModule puts its assisted factory into the view
 * model map, KeyModule puts its class into the key set that tells Hilt view models apart.
 */
@OriginatingElement(
    topLevelClass = PlayerSettingsViewModel.class
)
public final class PlayerSettingsViewModel_HiltModules {
  private PlayerSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is built with assisted values, so its assisted factory goes into the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlayerSettingsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object binds(PlayerSettingsViewModel.Factory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayerSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

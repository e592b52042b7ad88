package com.belroro.compose.player.settings.subtitles;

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
 * Registers PlayerSettingsSubtitlesViewModel with Hilt's view model factory: BindsModule puts its assisted factory into the view
 * model map, KeyModule puts its class into the key set that tells Hilt view models apart.
 */
@OriginatingElement(
    topLevelClass = PlayerSettingsSubtitlesViewModel.class
)
public final class PlayerSettingsSubtitlesViewModel_HiltModules {
  private PlayerSettingsSubtitlesViewModel_HiltModules() {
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
    @LazyClassKey(PlayerSettingsSubtitlesViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object binds(PlayerSettingsSubtitlesViewModel.Factory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayerSettingsSubtitlesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

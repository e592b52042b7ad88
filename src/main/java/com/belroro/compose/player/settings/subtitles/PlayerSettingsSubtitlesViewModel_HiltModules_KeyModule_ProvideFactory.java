/*
 * Stateless factory for the key-set entry of PlayerSettingsSubtitlesViewModel. It needs no
 * providers and gives back an identical Boolean on each get call.
 */
package com.belroro.compose.player.settings.subtitles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingsSubtitlesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static final class InstanceHolder {
    private static final PlayerSettingsSubtitlesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerSettingsSubtitlesViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public Boolean get() {
    // Yields the shared Boolean.TRUE constant, matching the true returned by the subtitles
    // KeyModule.provide.
    return Boolean.TRUE;
  }
}

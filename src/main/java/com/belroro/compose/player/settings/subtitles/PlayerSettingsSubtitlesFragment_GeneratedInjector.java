/*
 * Empty-bodied entry point installed in the fragment component, through which
 * Hilt_PlayerSettingsSubtitlesFragment.inject sets the fragment's members.
 */
package com.belroro.compose.player.settings.subtitles;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerSettingsSubtitlesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerSettingsSubtitlesFragment_GeneratedInjector {
  /**
   * Reached only through the injected guard, so it runs at most once per fragment.
   */
  void inject(PlayerSettingsSubtitlesFragment playerSettingsSubtitlesFragment);
}

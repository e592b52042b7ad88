/*
 * Entry point installed in FragmentComponent; Hilt_PlayerSettingsFragment calls its inject on
 * first attach to fill PlayerSettingsFragment's injected fields.
 */
package com.belroro.compose.player.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerSettingsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlayerSettingsFragment_GeneratedInjector {
  void inject(PlayerSettingsFragment playerSettingsFragment);
}

package com.belroro.compose.player.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlayerSettingsFragment_MembersInjector implements MembersInjector<PlayerSettingsFragment> {
  /**
   * Empty body: no member of PlayerSettingsFragment is set when this injector runs.
   */
  @Override
  public void injectMembers(PlayerSettingsFragment instance) {
  }
}

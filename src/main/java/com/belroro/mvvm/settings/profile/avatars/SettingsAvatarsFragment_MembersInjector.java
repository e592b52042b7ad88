/*
 * Implements members injection for SettingsAvatarsFragment without doing anything, since
 * injectMembers never touches the instance it receives.
 */
package com.belroro.mvvm.settings.profile.avatars;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsAvatarsFragment_MembersInjector implements MembersInjector<SettingsAvatarsFragment> {
  public SettingsAvatarsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SettingsAvatarsFragment instance) {
  }
}

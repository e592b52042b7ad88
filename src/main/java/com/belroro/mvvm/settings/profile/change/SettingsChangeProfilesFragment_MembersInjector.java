/*
 * Satisfies the members-injection contract for SettingsChangeProfilesFragment while setting no
 * members, because injectMembers does nothing with the instance.
 */
package com.belroro.mvvm.settings.profile.change;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsChangeProfilesFragment_MembersInjector implements MembersInjector<SettingsChangeProfilesFragment> {
  public SettingsChangeProfilesFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SettingsChangeProfilesFragment instance) {
  }
}

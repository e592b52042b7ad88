/*
 * Fulfils members injection for SettingsProfilesFragment as a no-op, because injectMembers leaves
 * the fragment unchanged.
 */
package com.belroro.mvvm.settings.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsProfilesFragment_MembersInjector implements MembersInjector<SettingsProfilesFragment> {
  public SettingsProfilesFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SettingsProfilesFragment instance) {
  }
}

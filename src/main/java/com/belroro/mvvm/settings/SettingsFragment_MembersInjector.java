/*
 * Performs no injection on a SettingsFragment, because the injector has no providers and
 * injectMembers returns without touching the instance.
 */
package com.belroro.mvvm.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public SettingsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
  }
}

/*
 * Dagger Factory standing as the provider for SettingsProfilesViewModel; the empty
 * QualifierMetadata and ScopeMetadata annotations record that the binding has no qualifier and no
 * scope.
 */
package com.belroro.compose.settings.profile.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsProfilesViewModel_Factory implements Factory<SettingsProfilesViewModel> {
  @Override
  public SettingsProfilesViewModel get() {
    // This factory cannot build the view model; every call fails.
    throw null;
  }

}

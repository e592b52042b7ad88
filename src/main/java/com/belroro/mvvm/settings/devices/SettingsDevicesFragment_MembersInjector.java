/*
 * Performs member injection for SettingsDevicesFragment, but assigns nothing.
 */
package com.belroro.mvvm.settings.devices;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDevicesFragment_MembersInjector implements MembersInjector<SettingsDevicesFragment> {
  // The empty body never touches the instance, so even null passes without an exception.
  @Override
  public void injectMembers(SettingsDevicesFragment instance) {
  }
}

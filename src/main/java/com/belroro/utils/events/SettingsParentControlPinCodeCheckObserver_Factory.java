package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsParentControlPinCodeCheckObserver_Factory implements Factory<SettingsParentControlPinCodeCheckObserver> {
  @Override
  public SettingsParentControlPinCodeCheckObserver get() {
    // Each call returns a new instance; this factory does no scoping or caching.
    return new SettingsParentControlPinCodeCheckObserver();
  }

  /**
   * Holder class defers creating the shared INSTANCE until first use.
   */
  public static final class InstanceHolder {
    private static final SettingsParentControlPinCodeCheckObserver_Factory INSTANCE = new SettingsParentControlPinCodeCheckObserver_Factory();
  }
}

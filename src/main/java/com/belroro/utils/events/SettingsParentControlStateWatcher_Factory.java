package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsParentControlStateWatcher_Factory implements Factory {

  /**
   * Unscoped, so every call returns a new SettingsParentControlStateWatcher.
   */
  @Override
  public final Object get() {
    return new SettingsParentControlStateWatcher();
  }

  /**
   * Class initialisation creates the one shared, stateless factory lazily, once, and
   * thread-safely.
   */
  public static final class InstanceHolder {
    private static final SettingsParentControlStateWatcher_Factory INSTANCE = new SettingsParentControlStateWatcher_Factory();
  }
}

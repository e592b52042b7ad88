/*
 * Dagger factory for the Singleton-scoped SettingsParentControlStateWatcher, constructed with no
 * arguments. Because the factory holds no providers, one copy in InstanceHolder serves every
 * create() caller. The holder class loads on the first create(), and get() or newInstance() return
 * a new watcher each time.
 */
package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsParentControlStateWatcher_Factory implements Factory<SettingsParentControlStateWatcher> {
  @Override
  public SettingsParentControlStateWatcher get() {
    return newInstance();
  }

  public static SettingsParentControlStateWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsParentControlStateWatcher newInstance() {
    return new SettingsParentControlStateWatcher();
  }

  private static final class InstanceHolder {
    static final SettingsParentControlStateWatcher_Factory INSTANCE = new SettingsParentControlStateWatcher_Factory();
  }
}

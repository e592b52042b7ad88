/*
 * Builds the pin code check observer, which takes no dependencies; get() and newInstance both call
 * the no-argument constructor. create() hands back one shared factory.
 */
package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope only marks the binding: this factory still makes a new observer on each get,
 * and single-instance caching is left to the component that uses it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsParentControlPinCodeCheckObserver_Factory implements Factory<SettingsParentControlPinCodeCheckObserver> {
  @Override
  public SettingsParentControlPinCodeCheckObserver get() {
    return newInstance();
  }

  public static SettingsParentControlPinCodeCheckObserver_Factory create() {
    // With no providers to hold, every caller can share the same stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static SettingsParentControlPinCodeCheckObserver newInstance() {
    return new SettingsParentControlPinCodeCheckObserver();
  }

  private static final class InstanceHolder {
    /**
     * Built only when create() first touches InstanceHolder, by the JVM's lazy class
     * initialization.
     */
    static final SettingsParentControlPinCodeCheckObserver_Factory INSTANCE = new SettingsParentControlPinCodeCheckObserver_Factory();
  }
}

/*
 * Dagger factory for the Singleton-scoped EventTracker, which wraps an AppsFlyerTracker from
 * package valvovia. get() takes the tracker from its provider and passes it to newInstance.
 * Keeping a single EventTracker is left to the component's scoping, not to this factory.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventTracker_Factory implements Factory<EventTracker> {
  private final Provider<valvovia.AppsFlyerTracker> appsFlyerProvider;

  private EventTracker_Factory(Provider<valvovia.AppsFlyerTracker> appsFlyerProvider) {
    this.appsFlyerProvider = appsFlyerProvider;
  }

  @Override
  public EventTracker get() {
    return newInstance(appsFlyerProvider.get());
  }

  public static EventTracker_Factory create(Provider<valvovia.AppsFlyerTracker> appsFlyerProvider) {
    return new EventTracker_Factory(appsFlyerProvider);
  }

  public static EventTracker newInstance(valvovia.AppsFlyerTracker appsFlyer) {
    return new EventTracker(appsFlyer);
  }
}

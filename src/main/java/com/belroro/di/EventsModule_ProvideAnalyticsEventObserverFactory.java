/*
 * Dagger factory for the analytics event observer. Each get call builds a new
 * AnalyticsEventObserver, so every caller receives its own instance, while the module passed to
 * the constructor is only kept in a field.
 */
package com.belroro.di;

import com.belroro.utils.AnalyticsEventObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that provides an AnalyticsEventObserver for EventsModule.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventsModule_ProvideAnalyticsEventObserverFactory implements Factory {
  public final EventsModule module;

  public EventsModule_ProvideAnalyticsEventObserverFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new AnalyticsEventObserver();
  }
}

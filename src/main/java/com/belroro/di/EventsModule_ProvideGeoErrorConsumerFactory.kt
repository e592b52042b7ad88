/*
 * Exposes a GeoErrorObserver binding by passing through whatever the injected provider returns,
 * with no wrapping or caching. The EventsModule argument is not stored.
 */
package com.belroro.di

import com.belroro.utils.GeoErrorObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EventsModule_ProvideGeoErrorConsumerFactory(
  module: EventsModule,
  public val geoErrorObserverProvider: Provider<GeoErrorObserver>,
) : Factory<GeoErrorObserver> {
  public override fun `get`(): GeoErrorObserver {
    val observer = geoErrorObserverProvider.get()
    // A null from the provider throws NullPointerException here instead of being passed on.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

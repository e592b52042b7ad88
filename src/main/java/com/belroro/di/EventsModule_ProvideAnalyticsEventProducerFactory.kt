/*
 * Dagger factory for the AnalyticsEventObserver binding: get() returns whatever the observer
 * provider yields, unchanged.
 */
package com.belroro.di

import com.belroro.utils.AnalyticsEventObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
internal class EventsModule_ProvideAnalyticsEventProducerFactory(
  @JvmField val module: EventsModule,
  @JvmField val observerProvider: Provider<AnalyticsEventObserver>
) : Factory<AnalyticsEventObserver> {
  override fun get(): AnalyticsEventObserver {
    val observer = observerProvider.get()
    // A null from the provider fails here instead of reaching the injection site.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Returns the value of a typed HboProductObserver provider unchanged on every get. It caches
 * nothing and keeps no reference to the EventsModule argument.
 */
package com.belroro.di

import com.belroro.utils.HboProductObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EventsModule_ProvideHboProductProducerFactory(
  module: EventsModule,
  public val hboProductObserverProvider: Provider<HboProductObserver>,
) : Factory<HboProductObserver> {
  public override fun `get`(): HboProductObserver {
    val observer = hboProductObserverProvider.get()
    // A null from the provider raises NullPointerException here rather than reaching the injection
    // site.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

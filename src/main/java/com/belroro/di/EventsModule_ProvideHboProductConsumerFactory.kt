/*
 * Exposes an HboProductObserver binding from an untyped provider, casting its value on each get
 * and caching nothing. The EventsModule argument is not stored.
 */
package com.belroro.di

import com.belroro.utils.HboProductObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EventsModule_ProvideHboProductConsumerFactory(
  module: EventsModule,
  public val hboProductObserverProvider: Provider<*>,
) : Factory<HboProductObserver> {
  public override fun `get`(): HboProductObserver {
    // The cast is only checked at runtime and throws ClassCastException if the provider yields any
    // other type.
    val observer = hboProductObserverProvider.get() as HboProductObserver
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

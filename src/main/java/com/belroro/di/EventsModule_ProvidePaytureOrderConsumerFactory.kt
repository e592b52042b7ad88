/*
 * Exposes a PaytureOrderObserver binding from an untyped provider by casting its value on every
 * get, with no caching. The EventsModule argument is never kept.
 */
package com.belroro.di

import com.belroro.utils.PaytureOrderObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EventsModule_ProvidePaytureOrderConsumerFactory(
  module: EventsModule,
  public val paytureOrderObserverProvider: Provider<*>,
) : Factory<PaytureOrderObserver> {
  public override fun `get`(): PaytureOrderObserver {
    // The runtime-only cast throws ClassCastException if the provider supplies something that is
    // not a PaytureOrderObserver.
    val observer = paytureOrderObserverProvider.get() as PaytureOrderObserver
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Passes a typed PaytureOrderObserver provider's value straight through on each get, caching
 * nothing. The EventsModule argument is accepted but not stored.
 */
package com.belroro.di

import com.belroro.utils.PaytureOrderObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EventsModule_ProvidePaytureOrderProducerFactory(
  module: EventsModule,
  public val paytureOrderObserverProvider: Provider<PaytureOrderObserver>,
) : Factory<PaytureOrderObserver> {
  public override fun `get`(): PaytureOrderObserver {
    val observer = paytureOrderObserverProvider.get()
    // Throws NullPointerException if the provider yields null, so callers never receive a null
    // observer from this binding.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

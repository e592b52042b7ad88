/*
 * Dagger factory for the producer-side FtuStateObserver binding, with the same steps as the
 * consumer factory. Each get() asks observerProvider for an observer and rejects a null result
 * with a NullPointerException.
 */
package com.belroro.di

import com.belroro.utils.FtuStateObserver
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class EventsModule_ProvideFtuStateProducerFactory(
  public val module: EventsModule,
  public val observerProvider: Provider<FtuStateObserver>
) : Factory<FtuStateObserver> {
  public override fun `get`(): FtuStateObserver {
    val observer = observerProvider.get()
    return Preconditions.checkNotNullFromProvides(observer)
  }
}

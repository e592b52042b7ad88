/*
 * Dagger factory that supplies the AnalyticsEventConsumer binding by handing out the object from
 * the AnalyticsEventObserver provider, so the consumer is the observer instance itself.
 */
package com.belroro.di

import com.belroro.utils.AnalyticsEventConsumer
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
internal class EventsModule_ProvideAnalyticsEventConsumerFactory(
  @JvmField val module: EventsModule,
  observerProvider: dagger.internal.Provider<AnalyticsEventObserver>
) : Factory<AnalyticsEventConsumer> {
  @JvmField val observerProvider: Provider<AnalyticsEventObserver> = observerProvider

  override fun get(): AnalyticsEventConsumer {
    val observer = observerProvider.get()
    // Throws if the provider yields null, since a provides method may not return null.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Supplies the PaymentSiteOrderObserver for the consumer side of the site order binding. get()
 * asks the stored provider for the observer each time, null-checks it and returns it as Any.
 */
package com.belroro.di

import com.belroro.utils.PaymentSiteOrderObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSiteOrderConsumerFactory : Factory<Any> {
  val observerProvider: Provider<PaymentSiteOrderObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<PaymentSiteOrderObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: PaymentSiteOrderObserver = observerProvider.get()
    // A null observer throws a NullPointerException here instead of being handed to the consumer.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Supplies the PaymentSiteOrderObserver for the producer side of the site order binding, passing
 * the provider's value through a null check and returning it typed as Any.
 */
package com.belroro.di

import com.belroro.utils.PaymentSiteOrderObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSiteOrderProducerFactory : Factory<Any> {
  /**
   * Each get() calls this provider again, so producer and consumer share an observer only when
   * this binding is scoped.
   */
  val observerProvider: Provider<PaymentSiteOrderObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<PaymentSiteOrderObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: PaymentSiteOrderObserver = observerProvider.get()
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

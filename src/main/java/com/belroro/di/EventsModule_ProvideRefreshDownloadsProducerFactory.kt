/*
 * Supplies the RefreshDownloadsObserver for the producer binding, passing the value from the
 * wrapped provider through a null check and returning it typed as Any.
 */
package com.belroro.di

import com.belroro.utils.RefreshDownloadsObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideRefreshDownloadsProducerFactory : Factory<Any> {
  val observerProvider: Provider<RefreshDownloadsObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<RefreshDownloadsObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: RefreshDownloadsObserver = observerProvider.get()
    // If the provider yields null, this throws a NullPointerException instead of handing null to
    // the code that emits refresh events.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

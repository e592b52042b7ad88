/*
 * Supplies the RefreshDownloadsObserver for the consumer binding. get() asks the stored provider
 * for the observer on each call, checks it for null and returns it without changing it.
 */
package com.belroro.di

import com.belroro.utils.RefreshDownloadsObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideRefreshDownloadsConsumerFactory : Factory<Any> {
  val observerProvider: Provider<RefreshDownloadsObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<RefreshDownloadsObserver>
  ) {
    this.observerProvider = observer
  }

  /**
   * The declared return type is Any, so callers must cast back to RefreshDownloadsObserver before
   * using it.
   */
  public override fun `get`(): Any {
    val observer: RefreshDownloadsObserver = observerProvider.get()
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Supplies the PlaybackChangeObserver for the consumer side of the playback event binding. Each
 * get() takes the observer from the stored provider, null-checks it and returns it typed as Any.
 */
package com.belroro.di

import com.belroro.utils.PlaybackChangeObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvidePlaybackChangeConsumerFactory : Factory<Any> {
  val observerProvider: Provider<PlaybackChangeObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<PlaybackChangeObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: PlaybackChangeObserver = observerProvider.get()
    // A null from the provider throws a NullPointerException here, so injection fails at this
    // point and not later at a use site.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

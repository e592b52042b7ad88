/*
 * Supplies the PlaybackChangeObserver for the producer side of the playback event binding. Every
 * get() reads the observer anew from the stored provider, checks it and returns it as Any.
 */
package com.belroro.di

import com.belroro.utils.PlaybackChangeObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvidePlaybackChangeProducerFactory : Factory<Any> {
  /**
   * Whether this producer and its consumer counterpart share one observer depends only on how this
   * provider is scoped.
   */
  val observerProvider: Provider<PlaybackChangeObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<PlaybackChangeObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: PlaybackChangeObserver = observerProvider.get()
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Supplies the SettingsParentControlStateWatcher for the producer binding. Each get() reads the
 * watcher from the stored provider, rejects null and returns it typed as Any, so code that injects
 * it must cast to the watcher type.
 */
package com.belroro.di

import com.belroro.utils.events.SettingsParentControlStateWatcher

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Producer binding for SettingsParentControlStateWatcher. Both sides get one instance only if the
 * observer's own binding is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSettingsParentControlStateProducerFactory : Factory<Any> {
  val observerProvider: Provider<SettingsParentControlStateWatcher>

  public constructor(
    `module`: EventsModule,
    observer: Provider<SettingsParentControlStateWatcher>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: SettingsParentControlStateWatcher = observerProvider.get()
    // Throws a NullPointerException if the provider yields null, which stops a missing watcher at
    // injection time.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

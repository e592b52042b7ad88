package com.belroro.di

import com.belroro.utils.events.SettingsParentControlStateWatcher

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Consumer binding for SettingsParentControlStateWatcher. The value comes back as Any, so the
 * injection site must know the concrete type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSettingsParentControlStateConsumerFactory : Factory<Any> {
  val observerProvider: Provider<SettingsParentControlStateWatcher>

  public constructor(
    `module`: EventsModule,
    observer: Provider<SettingsParentControlStateWatcher>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: SettingsParentControlStateWatcher = observerProvider.get()
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

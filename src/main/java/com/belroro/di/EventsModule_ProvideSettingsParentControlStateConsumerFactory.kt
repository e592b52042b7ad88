package com.belroro.di

import com.belroro.utils.events.SettingsParentControlStateObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Consumer binding for SettingsParentControlStateObserver. The value comes back as Any, so the
 * injection site must know the concrete type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSettingsParentControlStateConsumerFactory : Factory<Any> {
  val observerProvider: Provider<SettingsParentControlStateObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<SettingsParentControlStateObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: SettingsParentControlStateObserver = observerProvider.get()
    Preconditions.c(observer)
    return observer
  }
}

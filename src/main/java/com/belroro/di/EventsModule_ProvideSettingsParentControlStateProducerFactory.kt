package com.belroro.di

import com.belroro.utils.events.SettingsParentControlStateObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Producer binding for SettingsParentControlStateObserver. Both sides get one instance only if the
 * observer's own binding is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSettingsParentControlStateProducerFactory : Factory<Any> {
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

/*
 * Supplies the SettingsParentControlPinCodeCheckObserver for the producer binding. get() delegates
 * to the wrapped provider on each call, null-checks the result and returns it as Any.
 */
package com.belroro.di

import com.belroro.utils.events.SettingsParentControlPinCodeCheckObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSettingsParentControlPinCodeCheckProducerFactory : Factory<Any> {
  /**
   * The provider type here matches the one the consumer factory uses, so both ends resolve the
   * same observer binding.
   */
  val observerProvider: Provider<SettingsParentControlPinCodeCheckObserver>

  public constructor(
    `module`: EventsModule,
    observer: Provider<SettingsParentControlPinCodeCheckObserver>
  ) {
    this.observerProvider = observer
  }

  public override fun `get`(): Any {
    val observer: SettingsParentControlPinCodeCheckObserver = observerProvider.get()
    // A null observer fails here with a NullPointerException before it reaches any caller.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

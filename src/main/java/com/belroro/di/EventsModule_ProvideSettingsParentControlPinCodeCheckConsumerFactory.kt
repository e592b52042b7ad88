/*
 * Supplies the SettingsParentControlPinCodeCheckObserver for the consumer binding. Each get()
 * pulls the observer from the stored provider, rejects null and returns the same object typed as
 * Any, so the injection site has to know the real type.
 */
package com.belroro.di

import com.belroro.utils.events.SettingsParentControlPinCodeCheckObserver

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EventsModule_ProvideSettingsParentControlPinCodeCheckConsumerFactory : Factory<Any> {
  /**
   * Holds the provider only, so each get() call is resolved fresh, and scoping decides whether the
   * instance repeats.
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
    // Throws a NullPointerException when the provider returns null.
    Preconditions.checkNotNullFromProvides(observer)
    return observer
  }
}

/*
 * Backs both the producer and consumer interfaces with one event object, and @Singleton makes
 * every injected holder share it.
 */
package com.belroro.utils.events

import com.belroro.utils.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsParentControlPinCodeCheckObserver @Inject constructor():
  SettingsParentControlPinCodeCheckProducer, SettingsParentControlPinCodeCheckConsumer {

  override val pinCodeCheckEvent=SingleLiveEvent<Boolean>()
  /**
   * An alias for pinCodeCheckEvent, not a second event.
   */
  override val pinCodeCheckResult: SingleLiveEvent<Boolean>
    get() = pinCodeCheckEvent
}

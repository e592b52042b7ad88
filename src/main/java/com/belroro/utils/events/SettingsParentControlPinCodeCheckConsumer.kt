/*
 * Declares read access to a shared Boolean SingleLiveEvent named pinCodeCheckEvent.
 */
package com.belroro.utils.events

import com.belroro.utils.SingleLiveEvent

interface SettingsParentControlPinCodeCheckConsumer {
  val pinCodeCheckEvent: SingleLiveEvent<Boolean>
}

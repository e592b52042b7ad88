/*
 * Declares access to a Boolean SingleLiveEvent under the name pinCodeCheckResult.
 */
package com.belroro.utils.events

import com.belroro.utils.SingleLiveEvent

interface SettingsParentControlPinCodeCheckProducer {
  val pinCodeCheckResult: SingleLiveEvent<Boolean>
}

/*
 * Read side of the first-time flow state; FtuStateObserver backs it, starting at UNKNOWN.
 */
package com.belroro.utils

import com.belroro.mvvm.onboarding.ftu.FtuState

interface FtuStateConsumer {
    val ftuState: MutableSafeLiveData<FtuState>
}

package com.belroro.utils

import com.belroro.mvvm.onboarding.ftu.FtuState
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so the producer and consumer bindings share one ftuState.
 */
@Singleton
class FtuStateObserver @Inject constructor() : FtuStateProducer, FtuStateConsumer {

    override val ftuState = MutableSafeLiveData(FtuState.UNKNOWN)
}

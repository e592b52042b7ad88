package com.belroro.utils

import com.belroro.mvvm.onboarding.ftu.FtuState

interface FtuStateProducer {
    /**
     * The first-time flow posts its state here; consumers observe this same instance.
     */
    val ftuState: MutableSafeLiveData<FtuState>
}

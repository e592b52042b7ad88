package com.belroro.managers.billing

import com.belroro.repositories.unleash.UnleashRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injected strategy resolves against one shared resolver.
 */
@Singleton
class BillingStrategyResolver @Inject constructor(
    private val unleashRepository: UnleashRepository
) {
    /**
     * In-app billing where the GMS toggle is on, the payment site where paying on the web is on,
     * otherwise the Payture card form.
     */
    fun resolveBillingStrategy(): BillingType = when {
        unleashRepository.isInpayOnGmsEnabled() -> BillingType.GOOGLE
        unleashRepository.isBannerPayOnWebEnabled() -> BillingType.SITE
        else -> BillingType.PAYTURE
    }
}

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
}

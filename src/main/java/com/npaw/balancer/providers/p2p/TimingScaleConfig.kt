/*
 * Holds four timing multipliers taken from P2pInfo. When the info is null, every multiplier is
 * 1.0.
 */
package com.npaw.balancer.providers.p2p

import com.npaw.balancer.models.api.P2pInfo

internal data class TimingScaleConfig(
    val firstByteTimeoutScale: Double = 1.0,
    val firstByteTimeoutCap: Double = 1.0,
    val fallbackBudgetScale: Double = 1.0,
    val fallbackBudgetCap: Double = 1.0,
) {
    companion object {
        // Missing or zero values fall back to a neutral scale of 1.0
        private fun safe(v: Double?): Double = v?.takeIf { it != 0.0 } ?: 1.0

        /**
         * Example: a null first-byte scale and a 0.0 fallback cap both become 1.0, while 1.5 stays
         * 1.5; negative values pass through unchanged.
         */
        fun from(p2pInfo: P2pInfo?): TimingScaleConfig {
            if (p2pInfo == null) return TimingScaleConfig()
            return TimingScaleConfig(
                firstByteTimeoutScale = safe(p2pInfo.p2pFirstByteTimeoutScale),
                firstByteTimeoutCap = safe(p2pInfo.p2pFirstByteTimeoutCap),
                fallbackBudgetScale = safe(p2pInfo.p2pFallbackBudgetScale),
                fallbackBudgetCap = safe(p2pInfo.p2pFallbackBudgetCap),
            )
        }
    }
}

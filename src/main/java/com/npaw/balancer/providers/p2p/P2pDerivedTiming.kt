/*
 * Turns one segment duration into a set of P2P timeouts, delays and budgets. Most values are a
 * fixed fraction of the duration, rounded and clamped to a range. The lease and the fallback
 * budget are then raised so they stay above the first-byte timeout and the promotion delay. The
 * scales in `TimingScaleConfig` stretch only the first-byte timeout and the fallback budget.
 */
package com.npaw.balancer.providers.p2p

import kotlin.math.roundToLong

/**
 * Timing values derived from the segment duration.
 */
internal data class P2pDerivedTiming(
    val segmentDurationMilliseconds: Long,
    val electionWindowMs: Long,
    val leaderPromotionDelayMs: Long,
    val firstByteTimeoutMs: Long,
    val idleChunkTimeoutMs: Long,
    val leaderLeaseMs: Long,
    val fallbackBudgetMs: Long,
) {
    companion object {
        private const val DEFAULT_SEGMENT_DURATION_MS = 4_000L

        /**
         * Derives all timings from the segment duration, falling back to
         * [DEFAULT_SEGMENT_DURATION_MS] when the duration is missing or not positive.
         */
        fun fromSegmentDuration(
            segmentDurationMilliseconds: Long?,
            scales: TimingScaleConfig = TimingScaleConfig(),
        ): P2pDerivedTiming {
            // A null, zero or negative duration becomes 4000 ms.
            val effectiveSegmentDuration =
                segmentDurationMilliseconds
                    ?.takeIf { it > 0L }
                    ?: DEFAULT_SEGMENT_DURATION_MS
            // This base is 10% of the duration, so 4000 ms gives 400.
            val derivedBase = effectiveSegmentDuration.toDouble() * 0.10
            // With a scale and cap of 1.0, the base of 400 stays 400, since it lies inside
            // 75..600.
            val firstByteTimeoutMs =
                clamp(
                    value = derivedBase * scales.firstByteTimeoutScale,
                    min = 75L,
                    max = (600.0 * scales.firstByteTimeoutCap).roundToLong(),
                )
            // The base of 400 lands exactly on the 400 ms upper bound.
            val promotionDelayMs = clamp(derivedBase, min = 25L, max = 400L)
            // 5% of 4000 ms is 200 ms, which lies inside 10..250.
            val electionWindowMs =
                clamp(
                    value = effectiveSegmentDuration * 0.05,
                    min = 10L,
                    max = 250L,
                )
            // 15% of 4000 ms is 600 ms, which is clamped down to 500.
            val idleChunkTimeoutMs =
                clamp(
                    value = effectiveSegmentDuration * 0.15,
                    min = 50L,
                    max = 500L,
                )
            // 37.5% of 4000 ms is 1500 ms. The lease is never shorter than the first-byte timeout.
            val leaderLeaseMs =
                maxOf(
                    clamp(effectiveSegmentDuration * 0.375, min = 100L, max = 1_500L),
                    firstByteTimeoutMs,
                )
            // 45% of 4000 ms is 1800 ms at scale 1.0. A floor keeps the budget at least 25 ms
            // beyond both the first-byte timeout and the promotion delay: 425 ms in this example.
            val fallbackBudgetMs =
                maxOf(
                    clamp(
                        value = effectiveSegmentDuration * 0.45 * scales.fallbackBudgetScale,
                        min = 125L,
                        max = (5_000.0 * scales.fallbackBudgetCap).roundToLong(),
                    ),
                    maxOf(
                        firstByteTimeoutMs + 25L,
                        promotionDelayMs + 25L,
                    ),
                )

            return P2pDerivedTiming(
                segmentDurationMilliseconds = effectiveSegmentDuration,
                electionWindowMs = electionWindowMs,
                leaderPromotionDelayMs = promotionDelayMs,
                firstByteTimeoutMs = firstByteTimeoutMs,
                idleChunkTimeoutMs = idleChunkTimeoutMs,
                leaderLeaseMs = leaderLeaseMs,
                fallbackBudgetMs = fallbackBudgetMs,
            )
        }

        /**
         * `roundToLong` rounds halves up and throws on NaN.
         */
        private fun clamp(
            value: Double,
            min: Long,
            max: Long,
        ): Long = clamp(value = value.roundToLong(), min = min, max = max)

        private fun clamp(
            value: Long,
            min: Long,
            max: Long,
        ): Long = value.coerceIn(min, max)
    }
}

/*
 * Immutable pair of thresholds defaulting to 0.30 and 25.0; copy() can override either one.
 */
package com.npaw.balancer.models

internal data class LatencyTrialTriggerSettings(
    val minRelativeImprovement: Double = 0.30,
    val minAbsoluteImprovementMs: Double = 25.0,
)

/*
 * Single-field data class; a no-argument TrialSettings() sets onlyForVideoSegments to true.
 */
package com.npaw.balancer.models

internal data class TrialSettings(
    val onlyForVideoSegments: Boolean = true,
)

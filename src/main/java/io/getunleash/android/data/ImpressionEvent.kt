package io.getunleash.android.data

/** Emitted when a toggle with impression data is checked. */
public data class ImpressionEvent(
    val featureName: String,
    val enabled: Boolean,
    val context: UnleashContext,
    val impressionType: String,
    val variant: String? = null,
)

package com.npaw.analytics.product.experiments

import androidx.annotation.Keep

/**
 *
 * @param experimentCode Code of the experiment your user has join
 * @param variantCode Code of the joined variant of the experiment
 * @param variantPayload Additional optional variant payload
 */
@Keep
data class ExperimentVariant(
    val experimentCode: String,
    val variantCode: String,
    val variantPayload: Map<String, Any>? = null,
)

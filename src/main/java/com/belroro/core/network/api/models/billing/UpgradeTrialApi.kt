package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable
import valvovia.UpgradeTrialApiSerializer

/**
 * paywallIds may be null, which is distinct from an empty list.
 */
@Serializable(with = UpgradeTrialApiSerializer::class)
data class UpgradeTrialApi(val status: Int, val paywallIds: List<Long>?)

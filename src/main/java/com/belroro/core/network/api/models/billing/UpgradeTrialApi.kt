/*
 * Holds an integer status and an optional list of paywall ids.
 */
package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeTrialApi(val status: Int, val paywallIds: List<Long>?)

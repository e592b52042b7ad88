/*
 * Two integer settings whose defaults apply when a constructor argument is omitted.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BolinaSettings(
    val minimumQualityRequired: Int = 200,
    val activationThreshold: Int = 5_000,
)

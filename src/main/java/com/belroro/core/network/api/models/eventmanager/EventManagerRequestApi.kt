/*
 * Serializable request body that pairs a client id and a Long version with an ext payload of type
 * EventManagerRequestExtApi.
 */
package com.belroro.core.network.api.models.eventmanager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventManagerRequestApi(
    @SerialName("clientId")val clientId: String,
    @SerialName("ext")val ext: EventManagerRequestExtApi,
    @SerialName("version")val version: Long
)

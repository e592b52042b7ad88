/*
 * Response envelope whose data object is required; the attributes list inside it may be null, may
 * hold null elements, and decodes each element polymorphically as EmEventResponseApi.
 */
package com.belroro.core.network.api.models.eventmanager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventManagerResponseApi(
    @SerialName("data")val `data`: EventManagerDataApi
) {
    @Serializable
    data class EventManagerDataApi(
        @SerialName("attributes")val attributes: List<EmEventResponseApi?>?
    )
}

/*
 * Request body for the event manager, made of an event kind and product IDs written under the JSON
 * key products. Both fields have defaults, so an empty instance has Unknown and no products.
 */
package ru.obverix.core.network.api.models.eventmanager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventManagerRequestApi(
    val eventType: EmEventRequestApi = EmEventRequestApi.Unknown,

    @SerialName("products")
    val productIds: List<Long> = emptyList()
) {
    companion object {
        /**
         * empty() returns this same instance on every call instead of building a new one.
         */
        private val EMPTY = EventManagerRequestApi()
        fun empty(): EventManagerRequestApi = EMPTY
    }
}

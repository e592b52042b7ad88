/*
 * Models a decoded event-manager response as a list of events, each with type, voucher code, trial
 * days and expiry date; defaults let absent JSON keys decode to empty values instead of failing.
 */
package ru.obverix.core.network.api.models.eventmanager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventManagerResponseApi(
    val events: List<EventManagerDataApi> = emptyList(),
) {
    @Serializable
    data class EventManagerDataApi(
        @SerialName("type") val eventType: EmEventResponseApi = EmEventResponseApi.Unknown,
        @SerialName("voucher_code") val voucherCode: String = "",
        @SerialName("trial_days") val trialDays: Int = 0,
        @SerialName("expiry_date") val trialExpiryDate: String = "",
    ) {
        companion object {
            /**
             * Shared all-default instance for cases with no event data.
             */
            val EMPTY = EventManagerDataApi()
        }
    }

    companion object {
        val EMPTY = EventManagerResponseApi()
    }
}

/*
 * Response body holding a list of event entries. Each entry maps snake_case JSON keys to a type,
 * voucher code, trial day count and expiry string.
 */
package com.belroro.repositories.eventmanager.models

import com.squareup.moshi.Json

data class EventManagerResponse(
    val events: List<EventManagerData> = listOf(),
) {
    data class EventManagerData(
        @Json(name = "type") val eventType: EmEventResponse = EmEventResponse.UNKNOWN,
        @Json(name = "voucher_code") val voucherCode: String = "",
        @Json(name = "trial_days") val trialDays: Int = 0,
        @Json(name = "expiry_date") val trialExpiryDate: String = ""
    ) {
        companion object {
            val EMPTY = EventManagerData()
        }
    }

    /**
     * EMPTY has no events; the repository returns it alongside the error when a call fails.
     */
    companion object {
        val EMPTY = EventManagerResponse()
    }
}

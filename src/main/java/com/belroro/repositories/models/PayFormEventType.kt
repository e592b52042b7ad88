/*
 * Maps payment form event names from JSON to enum constants; several constants are renamed, such
 * as ADD_SUCCESS to CARD_ADDED.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class PayFormEventType {
    @Json(name = "RESIZE") RESIZE,
    @Json(name = "DISCOUNT") DISCOUNT,
    @Json(name = "PAY_ERROR") PAY_ERROR,
    @Json(name = "PAY_SUCCESS") PAY_SUCCESS,
    @Json(name = "ADD_SUCCESS") CARD_ADDED,
    @Json(name = "ADD_ERROR") CARD_ADD_ERROR,
    /**
     * The JSON name BEGIN_CHECKOUT is read as a CVV field focus.
     */
    @Json(name = "BEGIN_CHECKOUT") CVV_FIELD_FOCUSED,
    @Json(name = "STAT_EVENT") ANALYTICS_EVENT,
    @Json(name = "RELOAD") RELOAD,
    @Json(name = "CHALLENGE_FLOW") OPEN_3DS,
    UNKNOWN
}

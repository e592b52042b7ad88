/*
 * Enumerates outgoing retention event types; Moshi serializes each by its @Json name, which
 * originalName repeats as a plain string.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class RetentionEventRequestType(val originalName: String) {
    @Json(name = "USER_LOGGED_IN") USER_LOGGED_IN("USER_LOGGED_IN"),
    @Json(name = "USER_OPENED_APP") USER_OPENED_APP("USER_OPENED_APP"),
    @Json(name = "USER_CLOSED_RETURN_USER_SUBSCRIBER_PAYWALL") USER_CLOSED_PAYWALL("USER_CLOSED_RETURN_USER_SUBSCRIBER_PAYWALL"),
    @Json(name = "USER_ANSWERED_WHY_NOT_SUBSCRIBING_POLL_QUESTION") USER_ANSWERED_POLL("USER_ANSWERED_WHY_NOT_SUBSCRIBING_POLL_QUESTION"),
    UNKNOWN("");
}

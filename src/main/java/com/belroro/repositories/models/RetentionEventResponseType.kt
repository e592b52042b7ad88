/*
 * Lists retention response types with their Moshi JSON names, and keeps the same wire string in
 * originalName.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class RetentionEventResponseType(val originalName: String) {
    @Json(name = "SHOW_OFFER_FOR_NEW_USER")
    SHOW_OFFER_FOR_NEW_USER("SHOW_OFFER_FOR_NEW_USER"),

    /**
     * The Kotlin constant name differs from its JSON and originalName value.
     */
    @Json(name = "SHOW_OFFER_FOR_USER_RETENTION")
    SHOW_OFFER_FOR_RETENTION_USER("SHOW_OFFER_FOR_USER_RETENTION"),

    @Json(name = "SHOW_WHY_NOT_SUBSCRIBING_POLL")
    SHOW_SUBSCRIBING_POLL("SHOW_WHY_NOT_SUBSCRIBING_POLL"),

    OPEN_PAYWALL("OPEN_PAYWALL"),
    UNKNOWN("");
}

/*
 * Lists the PIN states, each read by Moshi from a lowercase JSON string.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class PinCodeStatus {
    @Json(name = "enabled")
    ENABLED,

    @Json(name = "disabled")
    DISABLED,

    @Json(name = "undefined")
    UNDEFINED
}

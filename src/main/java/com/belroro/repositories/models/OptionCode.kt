/*
 * Option codes read from JSON by snake_case name; UNKNOWN has no JSON name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class OptionCode {
    @Json(name = "force_full_cost") FORCE_FULL_COST,

    @Json(name = "gift") GIFT,

    @Json(name = "force_trial") FORCE_TRIAL,

    UNKNOWN
}

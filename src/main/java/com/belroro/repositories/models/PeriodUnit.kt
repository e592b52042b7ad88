/*
 * Period units that Moshi decodes from lowercase JSON names; UNDEFINED has no lowercase mapping.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class PeriodUnit {
    @Json(name = "days") DAYS,
    @Json(name = "months") MONTHS,
    @Json(name = "years") YEARS,
    UNDEFINED
}

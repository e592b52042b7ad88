/*
 * JSON names for onboarding step kinds; UNKNOWN has no JSON name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class OnBoardingType {
    @Json(name = "register") REGISTRATION,
    @Json(name = "image") IMAGE,
    @Json(name = "video") VIDEO,
    UNKNOWN
}
